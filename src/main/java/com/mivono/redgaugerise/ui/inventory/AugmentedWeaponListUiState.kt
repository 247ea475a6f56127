package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
import java.util.UUID

/**
 * Immutable UI state for the augmented weapon list screen.
 */
data class AugmentedWeaponListUiState(
    val selectedType: WeaponType = WeaponType.GreatSword,
    val selectedRarity: Int? = null,
    val selectedElement: WeaponElement? = null,
    val showFavoritesOnly: Boolean = false,
    val typeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val elementDisplayNames: Map<WeaponElement, String> = emptyMap(),
    val augmentedWeapons: List<QuriousWeapon> = emptyList(),
    /** Augmented weapon id → resolved base Weapon. */
    val resolvedWeapons: Map<UUID, Weapon> = emptyMap(),
    /** Total maximum sharpness, or null when unknown. */
    val maxSharpnessTotal: Int? = null,
    val favoriteIds: Set<UUID> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
) {
    /** Number of resolved weapons per type. */
    val countByType: Map<WeaponType, Int>
        get() = resolvedWeapons.values.groupingBy { it.type }.eachCount()
}
