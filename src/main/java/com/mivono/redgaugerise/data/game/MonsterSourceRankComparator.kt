/*
 * Orders monster sources ascending by rank sortOrder; it needs no previous comparator, so it can
 * start a chain.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.MonsterSource

private class MonsterSourceRankComparator : Comparator<MonsterSource> {
    override fun compare(a: MonsterSource, b: MonsterSource): Int =
        compareValues(a.rank.sortOrder, b.rank.sortOrder)
}
