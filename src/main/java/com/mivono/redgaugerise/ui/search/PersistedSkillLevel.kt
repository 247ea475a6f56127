/*
 * A serializable pair of a skill name and its level.
 */
package com.mivono.redgaugerise.ui.search

import kotlinx.serialization.Serializable

@Serializable
data class PersistedSkillLevel(
    val skillName: String,
    val level: Int
)
