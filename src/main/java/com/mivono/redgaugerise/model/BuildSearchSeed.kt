package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object still decodes.
 */
@Serializable
data class BuildSearchSeed(
    val weaponType: WeaponType? = null,
    val targetSkillLevels: List<CompactSkillLevel> = emptyList(),
)
