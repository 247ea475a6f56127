/*
 * Converts an exported search into storage rows: a SearchEntity with the given id and name, plus a
 * SearchChildren whose rows all use that id as searchId. The @file:JvmName annotation sets the
 * Java-facing class to SearchRepositoryKt instead of the default derived from the file name.
 */
@file:JvmName("SearchRepositoryKt")

package com.mivono.redgaugerise.data.repository

import com.mivono.redgaugerise.data.local.entity.SearchEmptySlotEntity
import com.mivono.redgaugerise.data.local.entity.SearchEntity
import com.mivono.redgaugerise.data.local.entity.SearchResistanceEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetRampageSkillEntity
import com.mivono.redgaugerise.data.local.entity.SearchTargetSkillEntity
import com.mivono.redgaugerise.model.ExportSearch
import com.mivono.redgaugerise.model.Gender
import java.util.UUID

/**
 * The caller supplies id and name. The export fills weapon type, gender, skills, rampage skills,
 * resistances and empty slots. Manual gear lists come out empty and excluded lists take their
 * empty defaults, so an import carries no chosen or excluded items.
 */
internal fun ExportSearch.toImportedEntities(
    id: UUID,
    name: String,
): Pair<SearchEntity, SearchChildren> {
    // When Gender.fromRaw yields null for the exported raw gender, Both's raw value is stored
    // instead.
    val entity = SearchEntity(
        id = id,
        name = name,
        weaponType = weaponType,
        gender = Gender.fromRaw(gender)?.rawValue ?: Gender.Both.rawValue,
    )
    // Empty-slot requirements with a count of zero or less are dropped. For example, levels with
    // counts 0 and 2 yield one row, with count 2.
    return entity to SearchChildren(
        targetSkills = targetSkillLevels.map { level ->
            SearchTargetSkillEntity(
                searchId = id,
                skillName = level.skillName,
                level = level.level,
            )
        },
        targetRampageSkills = targetRampageSkillNames.map { skillName ->
            SearchTargetRampageSkillEntity(
                searchId = id,
                rampageSkillName = skillName,
            )
        },
        resistances = resistanceRequirements.map { requirement ->
            SearchResistanceEntity(
                searchId = id,
                resistance = requirement.resistance,
                minimumValue = requirement.minimumValue,
            )
        },
        emptySlots = emptySlotRequirements
            .filter { it.count > 0 }
            .map { requirement ->
                SearchEmptySlotEntity(
                    searchId = id,
                    level = requirement.level,
                    count = requirement.count,
                )
            },
        manualArmors = emptyList(),
        manualWeapons = emptyList(),
        manualCharms = emptyList(),
        manualAugmentedWeapons = emptyList(),
    )
}
