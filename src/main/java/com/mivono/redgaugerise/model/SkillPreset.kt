/*
 * A named, identified collection of skill levels.
 */
package com.mivono.redgaugerise.model

data class SkillPreset(
    val id: String,
    val localizedName: String,
    val skills: List<SkillLevel>
)
