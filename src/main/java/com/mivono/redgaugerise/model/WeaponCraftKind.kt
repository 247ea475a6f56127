/*
 * Maps lowercase raw strings to weapon craft kinds; fromRaw returns null when nothing matches.
 */
package com.mivono.redgaugerise.model

enum class WeaponCraftKind(val rawValue: String) {
    Forge("forge"),
    Upgrade("upgrade");

    companion object {
        fun fromRaw(value: String): WeaponCraftKind? {
            return entries.firstOrNull { it.rawValue == value }
        }
    }
}
