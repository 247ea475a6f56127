/*
 * Pairs a source with a number for display as a plain value, multiplier or percent, plus its
 * uptime.
 */
package com.mivono.redgaugerise.model

data class EFAFormulaComponent(
    val source: String,
    val display: Display,
    val uptime: Double,
) {
    sealed interface Display {
        data class Value(val value: Double) : Display
        data class Multiplier(val value: Double) : Display
        data class Percent(val value: Double) : Display
    }
}
