/*
 * Ranks scored loadouts, and picks which equipment slot a search splits on by how many candidates
 * each slot has.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.ArmorPart

/**
 * Higher objective comes first. On an exact tie, higher total defense wins, then weapon name
 * ascending (no weapon counts as empty), then armor ids joined by '|'.
 */
internal val scoredLoadoutOrdering = Comparator<ScoredLoadout> { left, right ->
    if (left.objective == right.objective) {
        if (left.loadout.totalDefense != right.loadout.totalDefense) right.loadout.totalDefense.compareTo(left.loadout.totalDefense)
        else left.loadout.weapon?.name.orEmpty().compareTo(right.loadout.weapon?.name.orEmpty())
            .takeIf { it != 0 }
            ?: left.loadout.armorPieces.joinToString("|") { it.id }
                .compareTo(right.loadout.armorPieces.joinToString("|") { it.id })
    } else {
        right.objective.compareTo(left.objective)
    }
}

// Picks the slot whose candidate count is large enough to split the search on.
internal fun choosePartitionSlot(
    weaponCount: Int,
    armorCounts: Map<ArmorPart, Int>,
    prefersArmor: Boolean = true,
    minPartitionCount: Int = 4,
): PartitionSlot? {
    val minimum = minPartitionCount.coerceAtLeast(2)
    // Starting just below the minimum means a part qualifies only with at least minimum
    // candidates, and strict > keeps the earliest part on ties.
    var bestCount = minimum - 1
    var bestPart: ArmorPart? = null
    for (part in ArmorPart.entries) {
        val count = armorCounts[part] ?: 0
        if (count > bestCount) {
            bestPart = part
            bestCount = count
        }
    }
    if (prefersArmor) {
        if (bestPart != null) return PartitionSlot.Armor(bestPart)
        if (weaponCount >= minimum) return PartitionSlot.Weapon
        return null
    }
    // The weapon wins on equal counts: with minimum 4, weapon 5 and head 5 give Weapon here, but
    // Armor(head) when armor is preferred.
    if (weaponCount >= minimum && weaponCount >= bestCount) return PartitionSlot.Weapon
    return bestPart?.let { PartitionSlot.Armor(it) }
}
