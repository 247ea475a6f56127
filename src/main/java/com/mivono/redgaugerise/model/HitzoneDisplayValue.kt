/*
 * Pairs a hitzone value with its precomputed weakness flag for display.
 */
package com.mivono.redgaugerise.model

data class HitzoneDisplayValue(
    val value: Int,
    val isWeak: Boolean,
)
