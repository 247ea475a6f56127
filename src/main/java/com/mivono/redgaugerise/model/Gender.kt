/*
 * Maps serialized gender strings to enum values, and each entry's rawValue matches its SerialName.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Gender(val rawValue: String) {
    @SerialName("both") Both("both"),
    @SerialName("male") Male("male"),
    @SerialName("female") Female("female");

    companion object {
        /**
         * Returns null for unmatched strings, and matching is case-sensitive.
         */
        fun fromRaw(value: String): Gender? = entries.firstOrNull { it.rawValue == value }
    }
}
