/*
 * Serializable record of a backed-up talisman with its id, skills in compact form, slot values and
 * creation time; skills and slots default to empty when absent.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupTalisman(
    val id: String,
    val skills: List<CompactSkillLevel> = emptyList(),
    val slots: List<Int> = emptyList(),
    val createTime: Long
)
