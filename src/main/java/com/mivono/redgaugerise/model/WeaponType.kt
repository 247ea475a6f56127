/*
 * Enumerates weapon types; each entry's rawValue equals its serial name, so JSON decoding and
 * fromRaw map the same strings to the same entries.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WeaponType(val rawValue: String) {
    @SerialName("great_sword") GreatSword("great_sword"),
    @SerialName("long_sword") LongSword("long_sword"),
    @SerialName("sword_and_shield") SwordAndShield("sword_and_shield"),
    @SerialName("dual_blades") DualBlades("dual_blades"),
    @SerialName("hammer") Hammer("hammer"),
    @SerialName("hunting_horn") HuntingHorn("hunting_horn"),
    @SerialName("lance") Lance("lance"),
    @SerialName("gunlance") Gunlance("gunlance"),
    @SerialName("switch_axe") SwitchAxe("switch_axe"),
    @SerialName("charge_blade") ChargeBlade("charge_blade"),
    @SerialName("insect_glaive") InsectGlaive("insect_glaive"),
    @SerialName("light_bowgun") LightBowgun("light_bowgun"),
    @SerialName("heavy_bowgun") HeavyBowgun("heavy_bowgun"),
    @SerialName("bow") Bow("bow");

    /** 远程武器没有斩味。 */
    val hasSharpness: Boolean
        get() = when (this) {
            // The two bowguns and the bow report no sharpness; every other entry does.
            LightBowgun, HeavyBowgun, Bow -> false
            else -> true
        }

    companion object {
        /**
         * Linear scan over entries by exact, case-sensitive rawValue; returns null for unknown
         * strings instead of throwing.
         */
        fun fromRaw(value: String): WeaponType? = entries.firstOrNull { it.rawValue == value }
    }
}
