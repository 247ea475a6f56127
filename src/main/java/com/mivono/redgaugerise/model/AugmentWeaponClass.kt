/*
 * Lists the weapon groups that augments apply to. Each group has one string, which is used both as
 * its serialized name and for looking it up from raw text.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AugmentWeaponClass(val rawValue: String) {
    @SerialName("gs_hammer")
    GreatSwordHammer("gs_hammer"),
    @SerialName("lance_gunlance")
    LanceGunlance("lance_gunlance"),
    @SerialName("gs")
    GreatSword("gs"),
    @SerialName("bow_db")
    BowDualBlades("bow_db"),
    @SerialName("standard")
    Standard("standard");

    companion object {
        /**
         * The match is exact and case-sensitive, so any string that is not a listed rawValue
         * returns null.
         */
        fun fromRaw(value: String): AugmentWeaponClass? = entries.firstOrNull { it.rawValue == value }
    }
}
