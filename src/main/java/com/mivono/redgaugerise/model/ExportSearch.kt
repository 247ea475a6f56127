/*
 * Holds a search definition as plain strings, names and small records so that it can be
 * serialized. The primary constructor takes these stored forms directly, while the secondary
 * constructor turns domain objects into them.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/** Serializable snapshot of a target search definition. */
@Serializable
data class ExportSearch(
    val weaponType: String,
    val targetSkillLevels: List<CompactSkillLevel> = emptyList(),
    val targetRampageSkillNames: List<String> = emptyList(),
    val resistanceRequirements: List<ExportResistance> = emptyList(),
    val emptySlotRequirements: List<ExportEmptySlot> = emptyList(),
    val gender: String = Gender.Both.rawValue,
) {
    /**
     * Builds the snapshot from domain types, keeping only names and raw values. Empty-slot
     * requirements with a count of zero or less are dropped, so they never appear in the export.
     */
    constructor(
        weaponType: WeaponType,
        targetSkillLevels: List<SkillLevel> = emptyList(),
        targetRampageSkills: List<RampageSkill> = emptyList(),
        resistanceRequirements: List<ResistanceRequirement> = emptyList(),
        emptySlotRequirements: List<EmptySlotRequirement> = emptyList(),
        gender: Gender = Gender.Both,
    ) : this(
        weaponType = weaponType.rawValue,
        targetSkillLevels = targetSkillLevels.map {
            // Only the skill's name and level are kept.
            CompactSkillLevel(it.skill.name, it.level)
        },
        targetRampageSkillNames = targetRampageSkills.map { it.name },
        resistanceRequirements = resistanceRequirements.map {
            // Resistance names are lowercased before storing.
            ExportResistance(it.resistance.name.lowercase(), it.minimumValue)
        },
        emptySlotRequirements = emptySlotRequirements
            .filter { it.count > 0 }
            .map { ExportEmptySlot(it.level, it.count) },
        gender = gender.rawValue,
    )
}
