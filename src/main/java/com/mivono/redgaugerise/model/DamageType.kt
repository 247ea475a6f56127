/*
 * Names the three damage types and maps each weapon type to one of them.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Damage type of a weapon. */
@Serializable
enum class DamageType(val rawValue: String) {
    @SerialName("sever") Sever("sever"),
    @SerialName("blunt") Blunt("blunt"),
    @SerialName("shot") Shot("shot");

    companion object {
        /**
         * Weapon types not listed fall to Sever through else, so any newly added weapon type
         * defaults to Sever.
         */
        fun forWeapon(type: WeaponType): DamageType = when (type) {
            WeaponType.Hammer, WeaponType.HuntingHorn -> Blunt
            WeaponType.LightBowgun, WeaponType.HeavyBowgun, WeaponType.Bow -> Shot
            else -> Sever
        }
    }
}
