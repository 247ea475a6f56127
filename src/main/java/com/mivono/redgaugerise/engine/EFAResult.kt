/*
 * Bundles the engine's computed totals with the intermediate multipliers, integer hitzones,
 * affinity values and a breakdown object into one immutable record that callers read but never
 * change.
 */
package com.mivono.redgaugerise.engine

import com.mivono.redgaugerise.model.EFABreakdown
import com.mivono.redgaugerise.model.SharpnessMode

/**
 * As a data class, instances compare by every listed property and support copy; weaponStateName,
 * weaponStateLabel and sharpnessMode are the only nullable fields.
 */
data class EFAResult(
    val efa: Double,
    val efr: Double,
    val efe: Double,
    val trueRaw: Double,
    val sharpnessRawMultiplier: Double,
    val critFactor: Double,
    val rawHitzone: Int,
    val weaponStateName: String?,
    val weaponStateLabel: String?,
    val weaponStateRawMultiplier: Double,
    val weaponStateElementMultiplier: Double,
    val motionValue: Double,
    val moveElementMultiplier: Double,
    val trueElement: Double,
    val sharpnessElementMultiplier: Double,
    val critElementFactor: Double,
    val elementHitzone: Int,
    val affinity: Double,
    val unclampedAffinity: Double,
    val critMultiplier: Double,
    val critElementMultiplier: Double,
    val sharpnessMode: SharpnessMode?,
    val woundMultiplier: Double,
    val breakdown: EFABreakdown
)
