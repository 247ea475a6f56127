package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.BuildSearchSeed
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType

import java.util.UUID

/**
 * Immutable snapshot of the search screen; every field has a default, so SearchUiState() is a
 * valid empty screen with no saved search loaded, no inventory and no results. Exclusions live in
 * four typed sets, one each for plain weapons by name, augmented weapons by id, armor pieces and
 * charms by id, while exclusionRows holds them as one flat list for display. Each of the three
 * manual lock lists means no lock when empty. resultLimit starts at 5, gender at Both and
 * weaponType at GreatSword. isSearching, isSaving and isStoppingSearch are separate flags, so more
 * than one can be true at once. searchElapsedSeconds and resultsFoundDuringSearch start at zero.
 */
data class SearchUiState(
    val currentSearchId: UUID? = null,
    /** Name of the loaded saved search, or null when there is none. */
    val currentSearchName: String? = null,
    /** Name → id map of saved searches. */
    val savedSearchNames: Map<String, UUID> = emptyMap(),
    val weaponType: WeaponType = WeaponType.GreatSword,
    /** Display name for each weapon type. */
    val typeDisplayNames: Map<WeaponType, String> = emptyMap(),
    val targetSkillLevels: List<SkillLevel> = emptyList(),
    val targetRampageSkills: List<RampageSkill> = emptyList(),
    val resistanceRequirements: List<ResistanceRequirement> = emptyList(),
    val emptySlotRequirements: List<EmptySlotRequirement> = emptyList(),
    /** Manually locked weapons (empty = no lock). */
    val manualWeaponLocks: List<WeaponItem> = emptyList(),
    /** Manually locked armor pieces (empty = no lock). */
    val manualArmorLocks: List<ManualArmorLock> = emptyList(),
    /** Manually locked charms (empty = no lock). */
    val manualCharmLocks: List<Charm> = emptyList(),
    /** Excluded weapons: plain weapons by name, plus ids of excluded
     * augmented weapons. */
    val excludedWeaponNames: Set<String> = emptySet(),
    val excludedAugmentedWeaponIds: Set<UUID> = emptySet(),
    /** Excluded armor pieces. */
    val excludedArmor: Set<LockedArmor> = emptySet(),
    /** Excluded charms, keyed by id. */
    val excludedCharmIds: Set<UUID> = emptySet(),
    /** Flattened one-row-per-entry view of the exclusions (see [ExclusionRowData]). */
    val exclusionRows: List<ExclusionRowData> = emptyList(),
    val resultLimit: Int = 5,
    val gender: Gender = Gender.Both,
    val genderDisplayNames: Map<Gender, String> = emptyMap(),
    val efaConfigs: List<EFAConfig> = emptyList(),
    val selectedEFAConfigId: UUID? = null,
    val inventory: Inventory? = null,
    val isSearching: Boolean = false,
    val isSaving: Boolean = false,
    val isStoppingSearch: Boolean = false,
    val searchElapsedSeconds: Long = 0L,
    val resultsFoundDuringSearch: Int = 0,
    val results: List<Loadout> = emptyList(),
    // Seed waiting for the user's confirmation before it is used.
    val seedAwaitingConfirm: BuildSearchSeed? = null,
    val error: AppError? = null,
)
