/*
 * Holds a file-private helper that truncates doubles toward zero.
 */
package com.mivono.redgaugerise.engine

/**
 * -2.7 becomes -2.0; NaN gives 0.0, and values beyond Int range clamp to its bounds.
 */
private fun truncate(value: Double): Double = value.toInt().toDouble()
