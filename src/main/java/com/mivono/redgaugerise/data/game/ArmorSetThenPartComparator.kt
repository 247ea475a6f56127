/*
 * Adds part order behind a previous armor comparator: partOrder is consulted only when previous
 * ties, and parts not in it sort last.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Armor

private class ArmorSetThenPartComparator<P>(
    private val previous: Comparator<Armor>,
    private val partOrder: Map<P, Int>,
) : Comparator<Armor> {
    override fun compare(a: Armor, b: Armor): Int {
        val byPrevious = previous.compare(a, b)
        if (byPrevious != 0) return byPrevious
        // Viewing the map as Map<*, Int> lets a.part be used as a key without a cast to P.
        val order: Map<*, Int> = partOrder
        val partA = order[a.part] ?: Int.MAX_VALUE
        val partB = order[b.part] ?: Int.MAX_VALUE
        return compareValues(partA, partB)
    }
}
