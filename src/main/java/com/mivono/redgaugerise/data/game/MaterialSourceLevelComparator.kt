/*
 * When a previous hunting-source comparator ties, orders ascending by the quest's level, so
 * lower-level quests come before higher ones.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.HuntingSource

private class MaterialSourceLevelComparator(
    private val previous: Comparator<HuntingSource>,
) : Comparator<HuntingSource> {
    override fun compare(a: HuntingSource, b: HuntingSource): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        return compareValues(a.quest.level, b.quest.level)
    }
}
