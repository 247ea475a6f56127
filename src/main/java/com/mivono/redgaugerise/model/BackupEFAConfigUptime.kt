/*
 * Serializable pairing of a skill name with its uptime as a Double.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding requires each key to be present.
 */
@Serializable
data class BackupEFAConfigUptime(
    val skillName: String,
    val uptime: Double
)
