/*
 * Holds a serializable armor record identified by base armor name and part, carrying skill
 * changes, slots, defense and five elemental resistances.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Every field except baseArmorName and part has a default, so input missing those fields decodes
 * to empty lists and zeros.
 */
@Serializable
data class BackupBuildQuriousArmor(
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
)
