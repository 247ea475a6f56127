/*
 * Skill row keyed by searchId, pairing skillName with a required integer level.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchTargetSkillEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val skillName: String,
    val level: Int,
)
