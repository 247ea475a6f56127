package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density

/**
 * availableSize and spacing are ignored, so the cells plus spacing can overflow the grid width.
 */
internal class SplitCells(private val widthPx: Int, private val count: Int) : GridCells {
    // Every cell gets the fixed width, whatever space is available.
    override fun Density.calculateCrossAxisCellSizes(availableSize: Int, spacing: Int): List<Int> =
        List(count) { widthPx }
}
