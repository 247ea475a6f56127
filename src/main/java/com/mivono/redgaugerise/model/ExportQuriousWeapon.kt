/*
 * Serializable record of a weapon name with its anomaly slot budget and its augment and custom
 * upgrade settings.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class ExportQuriousWeapon(
    val weaponName: String,
    val anomalySlotBudget: Int = 3,
    val augments: AugmentConfig = AugmentConfig(),
    val customUpgrades: CustomUpgradeConfig = CustomUpgradeConfig()
)
