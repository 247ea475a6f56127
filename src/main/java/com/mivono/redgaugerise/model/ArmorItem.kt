/*
 * Wraps either a base Armor or a QuriousArmor behind one interface. Every stat and name property
 * delegates to armor, so only id, slots and the source of armor differ between the two variants.
 */
package com.mivono.redgaugerise.model

sealed interface ArmorItem {
    val armor: Armor
    val slots: List<Int>

    /**
     * Base items are keyed by the armor name; Qurious items get a "qurious:" prefix before their
     * own id, so both kinds can share one id space.
     */
    val id: String
        get() = when (this) {
            is Base -> armor.name
            is Qurious -> "qurious:${quriousArmor.id}"
        }
    val name: String get() = armor.name
    val localizedName: String get() = armor.localizedName
    val setName: String get() = armor.setName
    val part: ArmorPart get() = armor.part
    val rarity: Int get() = armor.rarity
    val skills: List<SkillLevel> get() = armor.skills
    val setBonus: SetBonus? get() = armor.setBonus
    val defense: Int get() = armor.defense
    val fireResistance: Int get() = armor.fireResistance
    val waterResistance: Int get() = armor.waterResistance
    val iceResistance: Int get() = armor.iceResistance
    val thunderResistance: Int get() = armor.thunderResistance
    val dragonResistance: Int get() = armor.dragonResistance

    data class Base(override val armor: Armor) : ArmorItem {
        override val slots get() = armor.slots
    }

    data class Qurious(val quriousArmor: QuriousArmor) : ArmorItem {
        /**
         * The getter runs asArmor() again on each read, so every delegated property access on a
         * Qurious item converts anew.
         */
        override val armor get() = quriousArmor.asArmor()

        // Only filled slots, largest first
        override val slots get() = quriousArmor.slots.filter { it > 0 }.sortedDescending()
    }
}
