/*
 * Orders hunting sources ascending by their quest rank's sortOrder; it takes no previous
 * comparator, so it can start a chain.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.HuntingSource

private class MaterialSourceRankComparator : Comparator<HuntingSource> {
    override fun compare(a: HuntingSource, b: HuntingSource): Int =
        compareValues(a.quest.rank.sortOrder, b.quest.rank.sortOrder)
}
