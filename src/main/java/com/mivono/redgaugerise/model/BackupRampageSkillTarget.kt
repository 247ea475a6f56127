/*
 * Serializable backup entry that identifies a rampage skill solely by name.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupRampageSkillTarget(
    val rampageSkillName: String
)
