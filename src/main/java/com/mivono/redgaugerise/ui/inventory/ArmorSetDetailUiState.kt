/*
 * Immutable snapshot of the armor set detail screen; its derived properties recompute the title,
 * unlock status and stat totals from the armor list on every read.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet

data class ArmorSetDetailUiState(
    val setName: String = "",
    val armorSet: ArmorSet? = null,
    val armors: List<Armor> = emptyList(),
    val favoriteArmorNames: Set<String> = emptySet(),
    val unlockedArmorNames: Set<String> = emptySet(),
    val isLoaded: Boolean = false,
    val error: AppError? = null
) {
    /**
     * Falls back to the raw set name while armorSet is null.
     */
    val title: String
        get() = armorSet?.localizedName ?: setName

    /**
     * True when at least one piece is unlocked, not all of them; an empty armor list gives false.
     */
    val isSetUnlocked: Boolean
        get() = armors.any { it.name in unlockedArmorNames }

    /**
     * Each total sums one stat across every piece, so an empty armor list gives 0.
     */
    val totalDefense: Int
        get() = armors.sumOf { it.defense }

    val totalFire: Int
        get() = armors.sumOf { it.fireResistance }

    val totalWater: Int
        get() = armors.sumOf { it.waterResistance }

    val totalIce: Int
        get() = armors.sumOf { it.iceResistance }

    val totalThunder: Int
        get() = armors.sumOf { it.thunderResistance }

    val totalDragon: Int
        get() = armors.sumOf { it.dragonResistance }
}
