/*
 * Names equipment slot types; forArmorPart maps each ArmorPart to the type with the same name and
 * never returns Weapon or Charm.
 */
package com.mivono.redgaugerise.model

enum class EquipmentType {
    Helm,
    Chest,
    Arm,
    Waist,
    Leg,
    Weapon,
    Charm,
    ;

    companion object {
        /**
         * There is no else branch, so any new ArmorPart value must be mapped here before this
         * compiles.
         */
        fun forArmorPart(part: ArmorPart): EquipmentType = when (part) {
            ArmorPart.Helm -> Helm
            ArmorPart.Chest -> Chest
            ArmorPart.Arm -> Arm
            ArmorPart.Waist -> Waist
            ArmorPart.Leg -> Leg
        }
    }
}
