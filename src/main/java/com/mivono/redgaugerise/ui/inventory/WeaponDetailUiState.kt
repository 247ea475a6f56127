/*
 * Immutable snapshot of a weapon detail screen: name, optional weapon, type and element names,
 * favorite and unlock flags, sharpness total, load flag and optional error.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Weapon

data class WeaponDetailUiState(
    val weaponName: String = "",
    val weapon: Weapon? = null,
    val typeName: String = "",
    val elementName: String? = null,
    val isFavorite: Boolean = false,
    val isUnlocked: Boolean = false,
    val maxSharpnessTotal: Int = 1,
    val isLoaded: Boolean = false,
    val error: AppError? = null,
)
