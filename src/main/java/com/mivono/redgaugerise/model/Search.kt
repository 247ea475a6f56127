/*
 * Holds every input to one search as an immutable data class. Its defaults give an empty query for
 * great swords, with five results and either gender, so callers change fields through copy rather
 * than mutation.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

data class Search(
    val weaponType: WeaponType = WeaponType.GreatSword,
    val targetSkillLevels: List<SkillLevel> = emptyList(),
    val targetRampageSkills: List<RampageSkill> = emptyList(),
    val resistanceRequirements: List<ResistanceRequirement> = emptyList(),
    val manualWeaponLocks: List<WeaponItem> = emptyList(),
    val manualArmorLocks: List<ManualArmorLock> = emptyList(),
    val manualCharmLocks: List<Charm> = emptyList(),
    val excludedWeaponNames: Set<String> = emptySet(),
    val excludedAugmentedWeaponIds: Set<UUID> = emptySet(),
    val excludedArmor: Set<LockedArmor> = emptySet(),
    val excludedCharmIds: Set<UUID> = emptySet(),
    val emptySlotRequirements: List<EmptySlotRequirement> = emptyList(),
    val resultLimit: Int = 5,
    val gender: Gender = Gender.Both,
) {
    /**
     * Drops skill targets at level zero or below, so callers reading this property treat a level-0
     * entry, for example from a reset slider, as absent.
     */
    val effectiveTargetSkillLevels: List<SkillLevel>
        get() = targetSkillLevels.filter { it.level > 0 }

    /**
     * Likewise keeps only slot requirements with a positive count; a count of 0 asks for nothing.
     */
    val effectiveEmptySlotRequirements: List<EmptySlotRequirement>
        get() = emptySlotRequirements.filter { it.count > 0 }

    companion object {
        /**
         * Choices for resultLimit. The default of 5 is among them, but the constructor does not
         * check that a value comes from this list.
         */
        val resultLimitOptions: List<Int> = listOf(1, 5, 10, 20, 50, 100, 200)
    }
}
