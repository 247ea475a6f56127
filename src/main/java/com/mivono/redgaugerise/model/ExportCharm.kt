/*
 * Serializable charm made of skills and slots; either list decodes as empty when absent.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class ExportCharm(
    val skills: List<CompactSkillLevel> = emptyList(),
    val slots: List<Int> = emptyList(),
)
