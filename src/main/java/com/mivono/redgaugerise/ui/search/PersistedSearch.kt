/*
 * Holds a search's target skills, resistance and slot requirements, manual locks, exclusions and
 * gender choice as one immutable value that kotlinx.serialization can encode and decode.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceRequirement
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional: input that lacks a key
 * gets an empty list, or Gender.Both for gender, rather than failing.
 */
@Serializable
data class PersistedSearch(
    val targetSkillLevels: List<PersistedSkillLevel> = emptyList(),
    val targetRampageSkillNames: List<String> = emptyList(),
    val resistanceRequirements: List<ResistanceRequirement> = emptyList(),
    val emptySlotRequirements: List<EmptySlotRequirement> = emptyList(),
    val manualWeaponLocks: List<String> = emptyList(),
    val manualArmorLocks: List<ManualArmorLock> = emptyList(),
    val manualCharmLocks: List<String> = emptyList(),
    val excludedWeaponNames: List<String> = emptyList(),
    val excludedAugmentedWeaponIds: List<String> = emptyList(),
    val excludedArmor: List<LockedArmor> = emptyList(),
    val excludedCharmIds: List<String> = emptyList(),
    val gender: Gender = Gender.Both,
)
