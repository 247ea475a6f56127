/*
 * Marks a hitzone value weak once it reaches the threshold, inclusive.
 */
package com.mivono.redgaugerise.model

fun hitzoneDisplayValue(value: Int, weaknessThreshold: Int): HitzoneDisplayValue =
    HitzoneDisplayValue(value = value, isWeak = value >= weaknessThreshold)
