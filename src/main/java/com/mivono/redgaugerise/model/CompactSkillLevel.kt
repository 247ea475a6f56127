/*
 * Serializable value pairing a skill name with an integer level.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class CompactSkillLevel(
    val skillName: String,
    val level: Int,
)
