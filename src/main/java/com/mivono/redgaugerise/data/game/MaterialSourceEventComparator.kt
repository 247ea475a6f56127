/*
 * When a previous hunting-source comparator ties, orders by quest.isEvent; false sorts before
 * true, so non-event quests come first.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.HuntingSource

private class MaterialSourceEventComparator(
    private val previous: Comparator<HuntingSource>,
) : Comparator<HuntingSource> {
    override fun compare(a: HuntingSource, b: HuntingSource): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        return compareValues(a.quest.isEvent, b.quest.isEvent)
    }
}
