/*
 * Holds one saved equipment search as a kotlinx.serialization record: a name and weapon type, plus
 * optional target skills, requirements, filters and hand-picked equipment lists.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Every field except name and weaponType has a default, so decoding still succeeds when data
 * leaves out any of the other keys.
 */
@Serializable
data class BackupSearch(
    val name: String,
    val weaponType: String,
    val targetSkillLevels: List<CompactSkillLevel> = emptyList(),
    val targetRampageSkills: List<BackupRampageSkillTarget> = emptyList(),
    val resistanceRequirements: List<ExportResistance> = emptyList(),
    val emptySlotRequirements: List<ExportEmptySlot> = emptyList(),
    val genderFilter: String? = null,
    val manualWeapons: List<BackupManualWeapon> = emptyList(),
    val manualQuriousWeapons: List<BackupManualQuriousWeapon> = emptyList(),
    val manualArmors: List<BackupManualArmor> = emptyList(),
    val manualCharms: List<BackupManualCharm> = emptyList(),
    val efaConfigId: String? = null
)
