/*
 * Stores a hit count for each of seven sharpness tiers and derives their total, the highest tier
 * with hits, an element-wise sum with another gauge, and average multipliers over a number of
 * hits. maxTier and averageMultipliers both read counts through get while walking
 * SharpnessTier.entries in reverse.
 */
package com.mivono.redgaugerise.model

import kotlin.Pair

data class Sharpness(
    val red: Int = 0,
    val orange: Int = 0,
    val yellow: Int = 0,
    val green: Int = 0,
    val blue: Int = 0,
    val white: Int = 0,
    val purple: Int = 0,
) {
    /**
     * Keeps constructor order, so fromValues(values) rebuilds an equal instance.
     */
    val values: List<Int> get() = listOf(red, orange, yellow, green, blue, white, purple)
    val total: Int get() = values.sum()

    operator fun get(tier: SharpnessTier): Int = when (tier) {
        SharpnessTier.Red -> red
        SharpnessTier.Orange -> orange
        SharpnessTier.Yellow -> yellow
        SharpnessTier.Green -> green
        SharpnessTier.Blue -> blue
        SharpnessTier.White -> white
        SharpnessTier.Purple -> purple
    }

    /**
     * Null when no count is positive.
     */
    val maxTier: SharpnessTier?
        get() = SharpnessTier.entries.reversed().firstOrNull { get(it) > 0 }

    fun extendedBy(extension: Sharpness) = Sharpness(
        red + extension.red,
        orange + extension.orange,
        yellow + extension.yellow,
        green + extension.green,
        blue + extension.blue,
        white + extension.white,
        purple + extension.purple,
    )

    // Averages the tier multipliers over up to `count` hits, consumed from the highest tier down.
    fun averageMultipliers(count: Int): Pair<Double, Double> {
        var remaining = count
        var rawSum = 0.0
        var elementSum = 0.0
        for (tier in SharpnessTier.entries.reversed()) {
            val used = minOf(this[tier], remaining)
            rawSum += used * tier.rawMultiplier
            elementSum += used * tier.elementMultiplier
            remaining -= used
            if (remaining <= 0) break
        }
        // Counts the hits actually consumed: with white 10, blue 20 and count 25, the 10 white
        // plus 15 blue give 25. It is zero when count is not positive or every tier is empty,
        // which returns the neutral 1.0 to 1.0.
        val divisor = (count - remaining).takeIf { it > 0 }?.toDouble()
        return if (divisor == null) 1.0 to 1.0 else rawSum / divisor to elementSum / divisor
    }

    companion object {
        /**
         * Missing positions become 0, and entries past the seventh are ignored.
         */
        fun fromValues(values: List<Int>) = Sharpness(
            red = values.getOrElse(0) { 0 },
            orange = values.getOrElse(1) { 0 },
            yellow = values.getOrElse(2) { 0 },
            green = values.getOrElse(3) { 0 },
            blue = values.getOrElse(4) { 0 },
            white = values.getOrElse(5) { 0 },
            purple = values.getOrElse(6) { 0 },
        )
    }
}
