/*
 * Holds one named, immutable damage-calculation setup that pairs a weapon and its state with a
 * target, a sharpness mode, skill uptimes and items.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

/**
 * Each construction without an id draws a new random UUID, while copy() keeps the existing id.
 */
data class EFAConfig(
    val id: UUID = UUID.randomUUID(),
    val name: String = "",
    val weaponType: WeaponType = WeaponType.GreatSword,
    /// Weapon state ID encoded as a string; "none" by default.
    val weaponStateId: String = "none",
    val target: HitzoneTarget = HitzoneTarget(),
    val sharpnessMode: SharpnessMode = SharpnessMode.Average(60),
    val motionValue: MotionValueSelection? = null,
    val skillUptimes: List<SkillUptime> = emptyList(),
    val itemBonuses: List<Item> = emptyList()
)
