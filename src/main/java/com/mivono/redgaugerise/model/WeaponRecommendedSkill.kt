/*
 * Pairs a skill with a recommendation category and an ordering key.
 */
package com.mivono.redgaugerise.model

data class WeaponRecommendedSkill(
    val skill: Skill,
    val category: RecommendedSkillCategory,
    val sortOrder: Int,
)
