/*
 * Pairs a skill with a fractional uptime value.
 */
package com.mivono.redgaugerise.model

data class SkillUptime(
    val skill: Skill,
    val uptime: Double
)
