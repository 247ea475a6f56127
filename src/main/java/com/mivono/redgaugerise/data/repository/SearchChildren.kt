/*
 * Bundles the child entity lists of a saved search, such as target skills, rampage skills,
 * resistances, empty slots, and manual and excluded gear. A search row and its child rows can then
 * travel as one value, as toImportedEntities does when it pairs this with a SearchEntity.
 */
package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchExcludedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualArmorEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualAugmentedWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualCharmEntity
import com.mivono.redgaugerise.data.local.entity.SearchManualWeaponEntity
import com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity

/**
 * Only targetSkills, resistances, manualArmors, manualWeapons and manualCharms must be given; the
 * rest default to empty lists. toImportedEntities leaves out all four excluded lists, so they stay
 * empty.
 */
class SearchChildren(
    val targetSkills: List<SearchTargetSkillEntity>,
    val targetRampageSkills: List<SearchTargetRampageSkillEntity> = emptyList(),
    val resistances: List<SearchResistanceEntity>,
    val emptySlots: List<SearchEmptySlotEntity> = emptyList(),
    val manualArmors: List<SearchManualArmorEntity>,
    val manualWeapons: List<SearchManualWeaponEntity>,
    val manualCharms: List<SearchManualCharmEntity>,
    val manualAugmentedWeapons: List<SearchManualAugmentedWeaponEntity> = emptyList(),
    val excludedWeapons: List<SearchExcludedWeaponEntity> = emptyList(),
    val excludedAugmentedWeapons: List<SearchExcludedAugmentedWeaponEntity> = emptyList(),
    val excludedArmors: List<SearchExcludedArmorEntity> = emptyList(),
    val excludedCharms: List<SearchExcludedCharmEntity> = emptyList(),
)
