package com.mivono.redgaugerise.model

/**
 * Optional deltas default to zero, so a rule lists only the stats it changes.
 */
data class AugmentRule(
    val bonus: AugmentBonus,
    val level: Int,
    val slotCost: Int,
    val attackDelta: Int,
    val affinityDelta: Int,
    val sharpnessAmount: Int = 0,
    val rampageSlotDelta: Int = 0,
    val shellingDelta: Int = 0,
    val defenseDelta: Int = 0,
    val elementDelta: Int = 0,
    // Defaults to the rampage slot delta when not given explicitly
    val addedSlotLevel: Int = rampageSlotDelta
)
