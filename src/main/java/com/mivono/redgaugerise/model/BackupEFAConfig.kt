/*
 * Serializable record of one saved configuration, keeping hitzone source, sharpness mode and
 * optional motion values as JSON strings alongside uptime and item lists.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from decoded input, in which case they take null or an
 * empty list.
 */
@Serializable
data class BackupEFAConfig(
    val id: String,
    val name: String,
    val weaponType: String,
    val hitzoneSourceJson: String,
    val isWoundedPart: Boolean,
    val sharpnessModeJson: String,
    val motionValueJson: String? = null,
    val weaponStateId: String? = null,
    val skillUptimes: List<BackupEFAConfigUptime> = emptyList(),
    val items: List<BackupEFAConfigItem> = emptyList()
)
