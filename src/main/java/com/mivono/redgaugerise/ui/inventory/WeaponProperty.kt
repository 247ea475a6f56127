package com.mivono.redgaugerise.ui.inventory

/**
 * One display-ready row of a weapon's type specials (shelling, phial, kinsect, coatings, charge
 * levels, ammo): the label and its formatted value, as built by [weaponProperties].
 */
data class WeaponProperty(
    val label: String,
    val value: String,
)
