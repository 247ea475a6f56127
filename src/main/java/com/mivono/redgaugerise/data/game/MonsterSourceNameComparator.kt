/*
 * When a previous monster-source comparator ties, orders ascending by monsterLocalizedName, using
 * that value's natural ordering.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.MonsterSource

private class MonsterSourceNameComparator(
    private val previous: Comparator<MonsterSource>,
) : Comparator<MonsterSource> {
    override fun compare(a: MonsterSource, b: MonsterSource): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        return compareValues(a.monsterLocalizedName, b.monsterLocalizedName)
    }
}
