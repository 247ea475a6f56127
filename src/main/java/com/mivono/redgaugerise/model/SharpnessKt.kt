/*
 * Builds SharpnessValueRows from a gauge and an optional handicraft gauge, listing only tiers with
 * positive counts.
 */
@file:JvmName("SharpnessKt")

package com.mivono.redgaugerise.model

fun Sharpness.valueRows(handicraft: Sharpness?) = SharpnessValueRows(
    reachedColors(),
    handicraft?.reachedColors().orEmpty(),
)

private fun Sharpness.reachedColors() = SharpnessTier.entries
    .filter { this[it] > 0 }
    .map { SharpnessColorValue(it, this[it]) }
