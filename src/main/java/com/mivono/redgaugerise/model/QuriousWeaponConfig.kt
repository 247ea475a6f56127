/*
 * Serializable form of a weapon's anomaly budget, augments and upgrades, without identity or base
 * weapon.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class QuriousWeaponConfig(
    val anomalySlotBudget: Int = 3,
    val augments: AugmentConfig = AugmentConfig(),
    val customUpgrades: CustomUpgradeConfig = CustomUpgradeConfig()
)
