/*
 * Bundles the display labels for weapon properties; chargeLevel builds its label from a numeric
 * level.
 */
package com.mivono.redgaugerise.ui.inventory

data class WeaponPropertyLabels(
    val shelling: String,
    val phial: String,
    val kinsect: String,
    val coatings: String,
    val chargeLevel: (Int) -> String,
    val specialAmmo: String,
)
