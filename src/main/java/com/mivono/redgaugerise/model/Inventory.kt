/*
 * Groups weapon, armor, decoration and charm lists into one value; the rampage and Qurious lists
 * default to empty.
 */
package com.mivono.redgaugerise.model

data class Inventory(
    val weapons: List<WeaponItem>,
    val armors: List<Armor>,
    val decorations: List<DecorationInventoryItem>,
    val charms: List<Charm>,
    val rampageDecorations: List<RampageDecorationInventoryItem> = emptyList(),
    val quriousArmors: List<QuriousArmor> = emptyList(),
    val quriousWeapons: List<QuriousWeapon> = emptyList(),
)
