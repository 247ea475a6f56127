/*
 * Orders armor pieces by where their part sits in partOrder; parts missing from the map sort last
 * and tie with each other.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Armor

private class ArmorPartOrderComparator<P>(
    private val partOrder: Map<P, Int>,
) : Comparator<Armor> {
    override fun compare(a: Armor, b: Armor): Int {
        val partA = partOrder[a.part as P] ?: Int.MAX_VALUE
        val partB = partOrder[b.part as P] ?: Int.MAX_VALUE
        return compareValues(partA, partB)
    }
}
