/*
 * Serializable backup record of one weapon; its augments stay a pre-encoded JSON string, not
 * nested objects.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class BackupQuriousWeapon(
    val id: String,
    val baseWeaponName: String,
    val anomalySlotBudget: Int,
    val augmentsJson: String,   // JSON 字符串
    val createTime: Long
)
