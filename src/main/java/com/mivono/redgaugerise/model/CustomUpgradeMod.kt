/*
 * Lists the five Custom Upgrade mod kinds, each carrying the same lowercase string as both its
 * serialized name and its rawValue.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Five Custom Upgrade mod categories. */
@Serializable
enum class CustomUpgradeMod(val rawValue: String) {
    @SerialName("attack") Attack("attack"),
    @SerialName("affinity") Affinity("affinity"),
    @SerialName("element") Element("element"),
    @SerialName("defense") Defense("defense"),
    @SerialName("sharpness") Sharpness("sharpness");

    companion object {
        /** Maximum count per mod category. */
        const val PER_MOD_CAP = 6

        /**
         * Case-sensitive exact match: "attack" gives Attack, "Attack" or unknown text gives null.
         */
        fun fromRaw(value: String): CustomUpgradeMod? = entries.firstOrNull { it.rawValue == value }
    }
}
