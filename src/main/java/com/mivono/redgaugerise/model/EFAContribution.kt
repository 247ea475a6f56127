/*
 * Describes one source's contribution as a base, flat or multiplier amount scaled by uptime; only
 * additive kinds count toward the flat total.
 */
package com.mivono.redgaugerise.model

data class EFAContribution(
    val source: String,
    val kind: Kind,
    val uptime: Double,
) {
    sealed interface Kind {
        data class Base(val value: Double) : Kind
        data class Flat(val value: Double) : Kind
        data class Multiplier(val value: Double) : Kind
    }

    /**
     * Base or flat value times uptime, so Flat(10.0) at uptime 0.5 gives 5.0; multipliers add 0.0
     * here.
     */
    val effectiveFlatValue: Double
        get() = when (kind) {
            is Kind.Base -> kind.value * uptime
            is Kind.Flat -> kind.value * uptime
            is Kind.Multiplier -> 0.0
        }
}
