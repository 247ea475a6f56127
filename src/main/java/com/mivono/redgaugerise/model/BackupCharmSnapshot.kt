/*
 * Serializable holder of skill levels and integer slots; missing fields decode as empty lists.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupCharmSnapshot(
    val skills: List<CompactSkillLevel> = emptyList(),
    val slots: List<Int> = emptyList()
)
