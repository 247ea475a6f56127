/*
 * Wraps a Weapon as either a plain entry or an augmented variant behind one interface, whose stat
 * getters all read from the underlying weapon. Base uses the weapon name as its id, while
 * Augmented prefixes the augmented weapon's id with "augmented:", and augmentedIdFromSyntheticName
 * parses such an id back into a UUID.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

sealed interface WeaponItem {
    val id: String
    val weapon: Weapon
    val augmentedWeapon: QuriousWeapon?
    val isAugmented: Boolean

    val name: String get() = weapon.name
    val localizedName: String get() = weapon.localizedName
    val type: WeaponType get() = weapon.type
    val rarity: Int get() = weapon.rarity
    val element: WeaponElement get() = weapon.element
    val elementValue: Int get() = weapon.elementValue
    val attack: Int get() = weapon.attack
    val displayAttack: Int get() = weapon.displayAttack
    val affinity: Int get() = weapon.affinity
    val sharpness: Sharpness? get() = weapon.sharpness
    val handicraft: Sharpness? get() = weapon.handicraft
    val slots: List<Int> get() = weapon.slots
    val rampageSlots: List<Int> get() = weapon.rampageSlots

    data class Base(
        override val weapon: Weapon,
    ) : WeaponItem {
        override val id: String get() = weapon.name
        override val augmentedWeapon: QuriousWeapon? get() = null
        override val isAugmented: Boolean get() = false
    }

    data class Augmented(
        override val augmentedWeapon: QuriousWeapon,
        val resolved: Weapon,
    ) : WeaponItem {
        override val id: String get() = "augmented:${augmentedWeapon.id}"
        /**
         * Stats come from the resolved weapon supplied by the caller, not from augmentedWeapon.
         */
        override val weapon: Weapon get() = resolved
        override val isAugmented: Boolean get() = true
    }

    companion object {
        fun augmentedIdFromSyntheticName(name: String): UUID? {
            if (!name.startsWith("augmented:")) return null
            // UUID.fromString throws on a malformed suffix and runCatching turns that into null,
            // so "augmented:abc" gives null.
            return runCatching { UUID.fromString(name.removePrefix("augmented:")) }.getOrNull()
        }
    }
}
