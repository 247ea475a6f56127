/*
 * Holds one armor entry tied to a base armor and part, with its skill deltas, slots, defense, five
 * elemental resistances and creation time.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * When decoding, any field with a default may be absent, but id, baseArmorName, part and
 * createTime are required.
 */
@Serializable
data class BackupQuriousArmor(
    val id: String,
    val baseArmorName: String,
    val part: String,
    val skillDelta: List<CompactSkillLevel> = emptyList(),
    val slots: List<Int> = emptyList(),
    val defense: Int = 0,
    val fireResistance: Int = 0,
    val waterResistance: Int = 0,
    val iceResistance: Int = 0,
    val thunderResistance: Int = 0,
    val dragonResistance: Int = 0,
    val createTime: Long
)
