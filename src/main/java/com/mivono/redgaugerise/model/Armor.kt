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
     * Returns a copy with only the slot list replaced; every other field, including skills and set
     * bonus, is kept.
     */
    fun withSlots(newSlots: List<Int>): Armor = copy(slots = newSlots)
}
