/*
 * Turns a loadout into a serializable search seed made of its weapon type and its total skills,
 * each capped at that skill's max level.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BuildSearchSeed(
    val weaponType: WeaponType? = null,
    val targetSkillLevels: List<CompactSkillLevel> = emptyList(),
)

fun Loadout.searchTargetSkills(): List<SkillLevel> =
    totalSkills()
        .mapNotNull { skill ->
            val target = minOf(skill.level, skill.skill.maxLevel).takeIf { it > 0 }
            target?.let { SkillLevel(skill.skill, it) }
        }
        .sortedWith(skillLevelDisplayComparator)

fun Loadout.searchSeed(): BuildSearchSeed =
    BuildSearchSeed(
        weaponType = weapon?.type,
        targetSkillLevels = searchTargetSkills().map { CompactSkillLevel(it.skill.name, it.level) },
    )
