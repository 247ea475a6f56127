package com.mivono.redgaugerise.model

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
        desiredSkills = searchTargetSkills().map { CompactSkillLevel(it.skill.name, it.level) },
    )
