/*
 * Computes grid column layouts that avoid a vertical fold or hinge. span picks a tall hinge region
 * and checks that both sides leave room. plan turns that span, an optional fixed column count and
 * the available width into one of three Plan kinds. splitOffsets then turns a Split plan's numbers
 * into column x positions. expandThinHinge stands apart and widens a thin hinge rectangle to a
 * minimum gap; the object itself holds no state.
 */
package com.mivono.redgaugerise.ui.components

object CatalogFold {
    /**
     * Equals the 200f default of the minimumSide parameters of plan and span.
     */
    const val minimumSide = 200f

    data class Bounds(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
    )

    /** Widens a thin hinge narrower than `gap` to exactly `gap`, keeping it centered on its midpoint. */
    fun expandThinHinge(bounds: Bounds, gap: Float): Bounds =
        when {
            /**
             * Tall case: height at least twice the width. For example, left 100, right 104 and gap
             * 20 give middle 102 and new edges 92 and 112.
             */
            bounds.bottom - bounds.top >= 2f * (bounds.right - bounds.left) &&
                bounds.right - bounds.left < gap &&
                bounds.bottom > bounds.top -> {
                val middle = (bounds.left + bounds.right) / 2f
                bounds.copy(left = middle - gap / 2f, right = middle + gap / 2f)
            }
            /**
             * Wide case: the same test rotated, so the region is widened vertically instead.
             * Regions that are neither clearly tall nor wide, or already wide enough, are returned
             * unchanged.
             */
            bounds.right - bounds.left >= 2f * (bounds.bottom - bounds.top) &&
                bounds.bottom - bounds.top < gap &&
                bounds.right > bounds.left -> {
                val middle = (bounds.top + bounds.bottom) / 2f
                bounds.copy(top = middle - gap / 2f, bottom = middle + gap / 2f)
            }
            else -> bounds
        }

    data class Region(
        val minX: Float,
        val minY: Float,
        val maxX: Float,
        val maxY: Float,
        val active: Boolean,
    ) {
        val width: Float get() = maxX - minX
        val height: Float get() = maxY - minY
    }

    data class Span(
        val minX: Float,
        val maxX: Float,
        val active: Boolean,
    )

    /**
     * Adaptive carries a minimum column width and Flexible a fixed column count. Split carries the
     * column width, the columns per side and the gap across the hinge.
     */
    sealed class Plan {
        data class Adaptive(
            val minimum: Float,
            val spacing: Float,
        ) : Plan()

        data class Flexible(
            val count: Int,
            val spacing: Float,
        ) : Plan()

        data class Split(
            val width: Float,
            val perSide: Int,
            val spacing: Float,
            val bridge: Float,
        ) : Plan()
    }

    /**
     * Chooses a column layout. With an active hinge span the columns are split evenly on both
     * sides of it when both sides are wide enough; otherwise an even column count or an adaptive
     * grid is used.
     */
    fun plan(
        width: Float,
        minimum: Float,
        spacing: Float,
        count: Int?,
        span: Span?,
        minimumSide: Float = 200f,
    ): Plan {
        if (count != null) {
            // A fixed count is split only when it divides evenly between the two sides; if
            // splitPlan returns null, the count is kept unsplit.
            if (span?.active == true && count >= 2 && count % 2 == 0) {
                splitPlan(width, minimum, spacing, count / 2, span, minimumSide)?.let {
                    return it
                }
            }
            return Plan.Flexible(count, spacing)
        }

        if (span == null || width <= 0f) return Plan.Adaptive(minimum, spacing)
        // Fits as many minimum-width columns plus spacing as possible, then rounds down to even.
        // For example, width 900, minimum 150 and spacing 10 give 910/160, which truncates to 5
        // and is reduced to 4.
        var columns = maxOf(1, ((width + spacing) / (minimum + spacing)).toInt())
        if (columns > 1) columns -= columns % 2
        if (!span.active) return if (columns <= 1) Plan.Adaptive(minimum, spacing) else Plan.Flexible(columns, spacing)
        // Falls back to Flexible when either side is too narrow to split.
        return splitPlan(width, minimum, spacing, maxOf(1, columns / 2), span, minimumSide)
            ?: Plan.Flexible(maxOf(columns, 1), spacing)
    }

    fun splitOffsets(perSide: Int, column: Int, spacing: Int, bridge: Int): IntArray {
        val offsets = IntArray(perSide * 2)
        var cursor = 0
        for (index in offsets.indices) {
            // At the first right-hand column the gap becomes bridge instead of spacing. For
            // example, perSide 2, column 100, spacing 10 and bridge 50 give offsets 0, 110, 260
            // and 370.
            if (index == perSide) cursor += bridge - spacing
            offsets[index] = cursor
            cursor += column + spacing
        }
        return offsets
    }

    /** Uses only the first tall hinge region, and only if both sides keep at least `minimumSide`. */
    fun span(width: Float, regions: List<Region>, minimumSide: Float = 200f): Span? {
        // Only the first region at least twice as tall as wide is considered; later regions are
        // ignored.
        val region = regions.firstOrNull { it.height >= it.width * 2f } ?: return null
        // Also rejects a hinge lying entirely outside the width.
        if (region.minX >= width || region.maxX <= 0f || region.minX < minimumSide || width - region.maxX < minimumSide) {
            return null
        }
        return Span(region.minX, region.maxX, region.active)
    }

    private fun splitPlan(
        width: Float,
        minimum: Float,
        spacing: Float,
        requested: Int,
        span: Span,
        minimumSide: Float,
    ): Plan.Split? {
        val left = span.minX
        val right = width - span.maxX
        // plan is public and accepts any Span, so the side widths are checked again here.
        if (left < minimumSide || right < minimumSide || requested < 1) return null
        val available = minOf(left, right)
        // Reduce the columns per side until they fit; one column is always kept.
        val maximumPerSide = requested.downTo(1).firstOrNull { side ->
            side * minimum + (side - 1) * spacing <= available + 0.5f
        } ?: 1
        // The 0.5 tolerance lets a fit that is off by up to half a unit still count. For example,
        // available 400, minimum 150, spacing 10 and requested 3: three columns need 470, two need
        // 310, so two fit at a width of (400 - 10) / 2 = 195.
        val columnWidth = (available - (maximumPerSide - 1) * spacing) / maximumPerSide
        if (columnWidth <= 0f) return null
        val measuredTileWidth = maximumPerSide * columnWidth + (maximumPerSide - 1) * spacing
        // With offsets starting at zero, the right-hand columns begin at measuredTileWidth +
        // bridge, which is span.maxX unless spacing is larger. For example, minX 400 and maxX 440
        // with tiles measuring 400 give a bridge of 40.
        val bridge = maxOf(spacing, span.maxX - measuredTileWidth)
        return Plan.Split(columnWidth, maximumPerSide, spacing, bridge)
    }
}
