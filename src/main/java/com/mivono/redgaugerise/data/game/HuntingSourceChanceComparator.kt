/*
 * Breaks ties left by a previous hunting-source comparator by chance, largest first.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.HuntingSource

private class HuntingSourceChanceComparator(
    private val previous: Comparator<HuntingSource>,
) : Comparator<HuntingSource> {
    override fun compare(a: HuntingSource, b: HuntingSource): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        // The arguments are swapped, so the larger chance sorts first.
        return compareValues(b.chance, a.chance)
    }
}
