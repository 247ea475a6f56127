/*
 * Lists weapon elements and status effects, each with a lowercase raw string equal to its
 * serialized name, so JSON decoding and fromRaw lookups accept the same text.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class WeaponElement(val rawValue: String) {
    @SerialName("none")
    None("none"),
    @SerialName("fire")
    Fire("fire"),
    @SerialName("water")
    Water("water"),
    @SerialName("ice")
    Ice("ice"),
    @SerialName("thunder")
    Thunder("thunder"),
    @SerialName("dragon")
    Dragon("dragon"),
    @SerialName("poison")
    Poison("poison"),
    @SerialName("sleep")
    Sleep("sleep"),
    @SerialName("paralysis")
    Paralysis("paralysis"),
    @SerialName("blast")
    Blast("blast");

    companion object {
        /**
         * Exact, case-sensitive match on rawValue, so unknown or differently cased input such as
         * "Fire" yields null.
         */
        fun fromRaw(value: String): WeaponElement? {
            return entries.firstOrNull { it.rawValue == value }
        }
    }
}
