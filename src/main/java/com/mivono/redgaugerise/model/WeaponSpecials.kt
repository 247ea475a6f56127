/*
 * Holds attributes that belong to particular weapon families as immutable data classes, one nested
 * type per family, with no behaviour beyond data-class equality and copying.
 */
package com.mivono.redgaugerise.model

/**
 * Each field defaults to null, so a caller names only the families that apply; nothing here stops
 * more than one from being set.
 */
data class WeaponSpecials(
    val gunlance: Gunlance? = null,
    val switchAxe: SwitchAxe? = null,
    val chargeBlade: ChargeBlade? = null,
    val insectGlaive: InsectGlaive? = null,
    val bow: Bow? = null,
    val bowgun: Bowgun? = null
) {
    data class Gunlance(val shellingType: String, val shellingLevel: Int)
    data class SwitchAxe(val phialType: String, val phialValue: Int)
    data class ChargeBlade(val phialType: String)
    data class InsectGlaive(val kinsectLevel: Int)
    data class Bow(val coatings: List<BowCoating>, val charges: List<BowCharge>)
    data class BowCoating(val type: String, val hasPowerup: Boolean)
    data class BowCharge(val level: Int, val type: String)

    data class Bowgun(
        val deviation: String,
        val specialAmmo: String,
        val ammo: List<BowgunAmmo>
    )
    data class BowgunAmmo(val type: String, val capacity: Int)
}
