/*
 * Alpha, beta and gamma variants, serialized under the same lowercase strings held in rawValue.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ArmorVariant(val rawValue: String) {
    @SerialName("alpha")
    Alpha("alpha"),

    @SerialName("beta")
    Beta("beta"),

    @SerialName("gamma")
    Gamma("gamma");

    companion object {
        /**
         * Returns null for any other string, e.g. "Alpha" with a capital letter.
         */
        fun fromRaw(value: String): ArmorVariant? = entries.firstOrNull { it.rawValue == value }
    }
}
