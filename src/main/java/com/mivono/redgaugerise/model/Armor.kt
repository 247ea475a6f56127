/*
 * Describes one armor piece: its skills, slots, defense and five elemental resistances. It also
 * has helpers to swap the slot list and to read one resistance by type.
 */
package com.mivono.redgaugerise.model

data class Armor(
    val name: String,
    val localizedName: String,
    val setName: String,
    val setRank: ArmorRank = ArmorRank.LowRank,
    val part: ArmorPart,
    val variant: ArmorVariant = ArmorVariant.Alpha,
    val rarity: Int,
    val gender: Gender = Gender.Both,
    val skills: List<SkillLevel>,
    val slots: List<Int>,
    val setBonus: SetBonus?,
    val defense: Int,
    val fireResistance: Int,
    val waterResistance: Int,
    val iceResistance: Int,
    val thunderResistance: Int,
    val dragonResistance: Int,
) {
    /**
     * Returns a changed copy; the original piece keeps its old slot list.
     */
    fun withSlots(newSlots: List<Int>): Armor = copy(slots = newSlots)
}

/**
 * The when has no else branch, so each ResistanceType maps to its own resistance field.
 */
fun Armor.resistance(type: ResistanceType): Int = when (type) {
    ResistanceType.Fire -> fireResistance
    ResistanceType.Water -> waterResistance
    ResistanceType.Ice -> iceResistance
    ResistanceType.Thunder -> thunderResistance
    ResistanceType.Dragon -> dragonResistance
}
