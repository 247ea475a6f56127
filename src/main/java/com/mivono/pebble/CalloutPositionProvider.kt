package com.mivono.pebble

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Clamps the bubble inside [edgeMarginPx] of the window edges and reports [onPlaced] with
 * whether it sits below the anchor, the tail's x-offset measured from the bubble's left edge,
 * and the space available on the chosen side of the anchor.
 */
private class CalloutPositionProvider(
    private val edgeMarginPx: Int,
    private val onPlaced: (below: Boolean, tailOffsetPx: Float, currentGapPx: Int) -> Unit,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Centre on the anchor, clamped to [edgeMarginPx] from the window edges.
        val anchorCenterX = anchorBounds.left + anchorBounds.width / 2
        // This keeps maxX at or above the margin, so coerceIn doesn't throw when the popup is
        // wider than the window minus margins. Such a popup is pinned to the left margin.
        val maxX = (windowSize.width - popupContentSize.width - edgeMarginPx).coerceAtLeast(edgeMarginPx)
        val x = (anchorCenterX - popupContentSize.width / 2).coerceIn(edgeMarginPx, maxX)
        // With a margin of 16, an anchor centre of 20 and a width of 200, x is 16 and the tail
        // sits 4 px in.
        val tailOffsetPx = (anchorCenterX - x).toFloat()

        // Prefer below; go above when the popup doesn't fit below and either fits above
        // or there is more room above.
        val spaceBelow = (windowSize.height - edgeMarginPx - anchorBounds.bottom).coerceAtLeast(0)
        val spaceAbove = (anchorBounds.top - edgeMarginPx).coerceAtLeast(0)
        val below = !(popupContentSize.height > spaceBelow &&
            (popupContentSize.height <= spaceAbove || spaceBelow < spaceAbove))

        val y = if (below) {
            anchorBounds.bottom
        } else {
            anchorBounds.top - popupContentSize.height
        }
        // The gap is net of the margin and never negative.
        val currentGapPx = if (below) spaceBelow else spaceAbove

        // This runs on every position calculation, before the offset is returned.
        onPlaced(below, tailOffsetPx, currentGapPx)
        return IntOffset(x, y)
    }
}
