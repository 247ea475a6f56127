/*
 * Holds a weapon's augment setup, with an anomaly slot budget of 3 by default, and passes its
 * three values unchanged into a new QuriousWeaponConfig.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class AugmentedWeaponConfig(
    val anomalySlotBudget: Int = 3,
    val augments: AugmentConfig = AugmentConfig(),
    val customUpgrades: CustomUpgradeConfig = CustomUpgradeConfig()
) {
    fun toQuriousWeaponConfig(): QuriousWeaponConfig = QuriousWeaponConfig(
        anomalySlotBudget = anomalySlotBudget,
        augments = augments,
        customUpgrades = customUpgrades
    )
}
