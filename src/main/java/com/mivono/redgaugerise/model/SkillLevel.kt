/*
 * Pairs a skill with an integer level.
 */
package com.mivono.redgaugerise.model

data class SkillLevel(
    val skill: Skill,
    val level: Int
)
