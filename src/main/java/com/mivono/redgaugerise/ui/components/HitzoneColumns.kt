package com.mivono.redgaugerise.ui.components

import androidx.compose.ui.unit.Dp

/**
 * The widths of the part and value columns of a hitzone row.
 *
 * @property part width of the part column
 * @property value width of the value column
 */
internal data class HitzoneColumns(
    val part: Dp,
    val value: Dp,
)
