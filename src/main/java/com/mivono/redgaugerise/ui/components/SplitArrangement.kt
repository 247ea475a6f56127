/*
 * Places each child of a horizontal layout at an offset from CatalogFold.splitOffsets, sized by
 * the first child's width only, and mirrors the positions for right-to-left layouts.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * 横向排列: 各子项位置由 [CatalogFold.splitOffsets] 按第一个子项宽度算出; 超出偏移表的子项放在 0.
 */
internal class SplitArrangement(
    private val perSide: Int,
    private val spacingPx: Int,
    private val bridgePx: Int
) : Arrangement.Horizontal {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // This guards the sizes[0] read below, which would throw on an empty layout.
        if (sizes.isEmpty()) return
        val offs = CatalogFold.splitOffsets(perSide, sizes[0], spacingPx, bridgePx)
        // RTL example: totalSize 300, offset 40 and width 50 give position 210.
        for (i in sizes.indices) {
            /* LTR 直接用偏移; RTL 镜像. */
            outPositions[i] = if (layoutDirection == LayoutDirection.Ltr) offs.getOrElse(i) { 0 }
            else totalSize - offs.getOrElse(i) { 0 } - sizes[i]
        }
    }
}
