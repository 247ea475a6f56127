/*
 * Breaks ties left by a previous monster-source comparator by chance, largest first.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.MonsterSource

private class MonsterSourceChanceComparator(
    private val previous: Comparator<MonsterSource>,
) : Comparator<MonsterSource> {
    override fun compare(a: MonsterSource, b: MonsterSource): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        // The arguments are swapped, so the larger chance sorts first.
        return compareValues(b.chance, a.chance)
    }
}
