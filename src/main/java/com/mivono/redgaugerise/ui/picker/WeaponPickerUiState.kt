/*
 * Holds everything the picker screen renders in one immutable value, whose defaults describe a
 * loading screen with no inventory, favorites, filters or error.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import java.util.UUID

/**
 * A null inventory, selectedRarity, maxSharpnessTotal or error means absent. As a data class,
 * copy() replaces only the named fields, and equality compares all of them.
 */
data class WeaponPickerUiState(
    val inventory: Inventory? = null,
    val quriousBaseWeapons: List<WeaponItem> = emptyList(),
    val favoriteNames: Set<String> = emptySet(),
    val favoriteAugmentedIds: Set<UUID> = emptySet(),
    val typeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val elementDisplayNames: Map<WeaponElement, String> = emptyMap(),
    val preferredWeaponType: WeaponType = WeaponType.GreatSword,
    val selectedRarity: Int? = null,
    val maxSharpnessTotal: Int? = null,
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
