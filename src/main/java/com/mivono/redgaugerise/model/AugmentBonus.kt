/*
 * Kinds of weapon augment bonus, each serialized as its snake_case rawValue, with one level cap
 * shared by all kinds in the companion.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AugmentBonus(val rawValue: String) {
    @SerialName("attack")
    Attack("attack"),

    @SerialName("affinity")
    Affinity("affinity"),

    @SerialName("element")
    Element("element"),

    @SerialName("status")
    Status("status"),

    @SerialName("sharpness")
    Sharpness("sharpness"),

    @SerialName("rampage_slot_upgrade")
    RampageSlotUpgrade("rampage_slot_upgrade"),

    @SerialName("shelling_level")
    ShellingLevel("shelling_level");

    companion object {
        /**
         * Nothing in this enum checks levels against this cap; it is a constant for other code to
         * read.
         */
        const val MAX_LEVEL = 8

        /**
         * Linear scan of entries: "rampage_slot_upgrade" gives RampageSlotUpgrade, an unknown
         * string gives null.
         */
        fun fromRaw(value: String): AugmentBonus? = entries.firstOrNull { it.rawValue == value }
    }
}
