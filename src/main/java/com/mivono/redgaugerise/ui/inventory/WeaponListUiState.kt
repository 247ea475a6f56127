/*
 * Holds everything the weapon inventory screen renders: filter selections, weapons grouped by
 * type, unlocked and favorite name sets, and loading or error status. It starts in the loading
 * state, and per-type unlock counts are recomputed from the current fields on every read.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType

data class WeaponListUiState(
    val selectedType: WeaponType = WeaponType.GreatSword,
    val selectedRarity: Int? = null,
    val selectedElement: WeaponElement? = null,
    val searchQuery: String = "",
    val statusFilter: EquipmentStatusFilter = EquipmentStatusFilter.All,
    val showFavoritesOnly: Boolean = false,
    val typeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val elementDisplayNames: Map<WeaponElement, String> = emptyMap(),
    val weaponsByType: Map<WeaponType, List<Weapon>> = emptyMap(),
    val maxSharpnessTotal: Int? = null,
    val unlockedNames: Set<String> = emptySet(),
    val favoriteNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
) {
    /**
     * Matches by name against unlockedNames, so duplicate names in a list each count, and a type
     * with an empty list maps to 0.
     */
    val unlockedCountByType: Map<WeaponType, Int>
        get() = weaponsByType.mapValues { (_, weapons) ->
            weapons.count { it.name in unlockedNames }
        }
}
