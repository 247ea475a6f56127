/*
 * Defines four status kinds keyed by lowercase raw strings, each mapping one-to-one onto a
 * WeaponElement, with parsing back from raw strings.
 */
package com.mivono.redgaugerise.model

enum class MonsterStatus(val rawValue: String) {
    Poison("poison"),
    Sleep("sleep"),
    Paralysis("paralysis"),
    Blast("blast");

    val weaponElement: WeaponElement
        get() = when (this) {
            Poison -> WeaponElement.Poison
            Sleep -> WeaponElement.Sleep
            Paralysis -> WeaponElement.Paralysis
            Blast -> WeaponElement.Blast
        }

    companion object {
        /**
         * The match is exact and case-sensitive, and unknown strings give null rather than an
         * exception.
         */
        fun fromRaw(value: String): MonsterStatus? = entries.firstOrNull { it.rawValue == value }
    }
}
