/*
 * Describes one adjustable number row: its value, allowed IntRange, label, optional icon and
 * description, and an Int callback.
 */
package com.mivono.redgaugerise.ui.inventory

import kotlin.ranges.IntRange

internal data class DeltaRow(
    val label: String,
    val iconRes: Int? = null,
    val value: Int,
    val contentDescription: String? = null,
    val range: IntRange,
    val onChange: (Int) -> Unit,
)
