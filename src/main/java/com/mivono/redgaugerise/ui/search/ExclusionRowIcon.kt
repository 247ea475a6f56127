/*
 * Describes the icon an exclusion row draws: a weapon type or armor part with its flag, or one
 * fixed charm icon.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.WeaponType

sealed interface ExclusionRowIcon {
    data class Weapon(val type: WeaponType, val isAugmented: Boolean) : ExclusionRowIcon
    data class Armor(val part: ArmorPart, val isQurious: Boolean) : ExclusionRowIcon
    data object Charm : ExclusionRowIcon
}
