/*
 * Pairs one sharpness tier with its hit count, as listed in SharpnessValueRows.
 */
package com.mivono.redgaugerise.model

data class SharpnessColorValue(
    val tier: SharpnessTier,
    val value: Int,
)
