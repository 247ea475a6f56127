/*
 * Pairs one skill name and its level with a build's UUID; rowId defaults to 0.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildCharmSkillEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val skillName: String,
    val level: Int,
)
