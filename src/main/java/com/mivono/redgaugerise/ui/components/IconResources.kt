/*
 * Maps model enums and slot levels to drawable resource IDs for icons. The enum mappings are when
 * expressions without an else branch, so Kotlin requires them to be exhaustive, and a new enum
 * constant will not compile until it is mapped here. The OrNull functions and emptySlotIconRes
 * return null where there is no icon, so callers must handle null. The decoration functions
 * instead clamp out-of-range levels and always return an ID.
 */
package com.mivono.redgaugerise.ui.components

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType

fun WeaponType.iconRes(): Int = when (this) {
    WeaponType.GreatSword -> R.drawable.ic_great_sword
    WeaponType.LongSword -> R.drawable.ic_long_sword
    WeaponType.SwordAndShield -> R.drawable.ic_sword_and_shield
    WeaponType.DualBlades -> R.drawable.ic_dual_blades
    WeaponType.Hammer -> R.drawable.ic_hammer
    WeaponType.HuntingHorn -> R.drawable.ic_hunting_horn
    WeaponType.Lance -> R.drawable.ic_lance
    WeaponType.Gunlance -> R.drawable.ic_gunlance
    WeaponType.SwitchAxe -> R.drawable.ic_switch_axe
    WeaponType.ChargeBlade -> R.drawable.ic_charge_blade
    WeaponType.InsectGlaive -> R.drawable.ic_insect_glaive
    WeaponType.LightBowgun -> R.drawable.ic_light_bowgun
    WeaponType.HeavyBowgun -> R.drawable.ic_heavy_bowgun
    WeaponType.Bow -> R.drawable.ic_bow
}

fun ArmorPart.iconRes(): Int = when (this) {
    ArmorPart.Helm -> R.drawable.ic_helm
    ArmorPart.Chest -> R.drawable.ic_chest
    ArmorPart.Arm -> R.drawable.ic_arm
    ArmorPart.Waist -> R.drawable.ic_waist
    ArmorPart.Leg -> R.drawable.ic_leg
}

/**
 * These five resistances share the fire, water, ice, thunder and dragon drawables with
 * WeaponElement and the hitzone grid.
 */
fun ResistanceType.iconRes(): Int = when (this) {
    ResistanceType.Fire -> R.drawable.ic_fire
    ResistanceType.Water -> R.drawable.ic_water
    ResistanceType.Ice -> R.drawable.ic_ice
    ResistanceType.Thunder -> R.drawable.ic_thunder
    ResistanceType.Dragon -> R.drawable.ic_dragon
}

/**
 * None maps to null so callers can skip the icon, while the four status entries (Poison, Sleep,
 * Paralysis, Blast) have their own drawables.
 */
fun WeaponElement.iconResOrNull(): Int? = when (this) {
    WeaponElement.None -> null
    WeaponElement.Fire -> R.drawable.ic_fire
    WeaponElement.Water -> R.drawable.ic_water
    WeaponElement.Ice -> R.drawable.ic_ice
    WeaponElement.Thunder -> R.drawable.ic_thunder
    WeaponElement.Dragon -> R.drawable.ic_dragon
    WeaponElement.Poison -> R.drawable.ic_poison
    WeaponElement.Sleep -> R.drawable.ic_sleep
    WeaponElement.Paralysis -> R.drawable.ic_paralysis
    WeaponElement.Blast -> R.drawable.ic_blast
}

/**
 * There is no clamping here: only levels 1 to 4 have an icon, so emptySlotIconRes(0) or
 * emptySlotIconRes(5) returns null.
 */
fun emptySlotIconRes(level: Int): Int? = when (level) {
    1 -> R.drawable.ic_empty_slot1
    2 -> R.drawable.ic_empty_slot2
    3 -> R.drawable.ic_empty_slot3
    4 -> R.drawable.ic_empty_slot4
    else -> null
}

/**
 * The level is clamped first, so the result is never null. For example, slotLevel 0 becomes 1 and
 * gives ic_decoration1, and slotLevel 7 becomes 4 and reaches the else branch.
 */
fun decorationIconRes(slotLevel: Int): Int {
    val level = slotLevel.coerceIn(1, 4)
    return when (level) {
        1 -> R.drawable.ic_decoration1
        2 -> R.drawable.ic_decoration2
        3 -> R.drawable.ic_decoration3
        else -> R.drawable.ic_decoration4
    }
}

/**
 * The range here is 1 to 3, so slotLevel 4 is clamped to 3 and gives ic_rampage_decoration3, and
 * slotLevel 0 becomes 1.
 */
fun rampageDecorationIconRes(slotLevel: Int): Int {
    val level = slotLevel.coerceIn(1, 3)
    return when (level) {
        1 -> R.drawable.ic_rampage_decoration1
        2 -> R.drawable.ic_rampage_decoration2
        else -> R.drawable.ic_rampage_decoration3
    }
}

/**
 * Only Equipment has an icon, and it reuses ic_helm; Set and Secret return null.
 */
fun SkillType.iconResOrNull(): Int? = when (this) {
    SkillType.Equipment -> R.drawable.ic_helm
    SkillType.Set -> null
    SkillType.Secret -> null
}
