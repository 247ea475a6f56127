/*
 * Measures the leading slot and the actions at natural size, then fits the title into the width
 * left over. When all three side by side would exceed the available width, the actions drop to a
 * second row 4dp below, aligned to the end; otherwise everything shares one vertically centred
 * row.
 */
package com.mivono.pebble

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/**
 * Lays out leading, title and actions in one row; when the actions don't fit beside the title
 * they move to a second row, aligned to the end.
 */
internal object AdaptiveContentHeaderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Zero minimums let each child keep its own size rather than stretch to the header's
        // minimum.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val leadingPlaceable = measurables[0].measure(looseConstraints)
        val actionsPlaceable = measurables[2].measure(looseConstraints)

        val spacingPx = 8.dp.roundToPx()
        // A gap is added only beside a slot that has width, so an empty leading or actions slot
        // adds no spacing.
        val leadingSpacing = if (leadingPlaceable.width > 0) spacingPx else 0
        val actionsSpacing = if (actionsPlaceable.width > 0) spacingPx else 0
        val titleNaturalWidth = measurables[1].maxIntrinsicWidth(Int.MAX_VALUE)

        val totalWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            leadingPlaceable.width + leadingSpacing + titleNaturalWidth +
                actionsSpacing + actionsPlaceable.width
        }

        // With 300px available, leading 40, spacing 8, title 200 and actions 96, the sum is
        // 40+8+200+8+96 = 352 > 300, so the actions move to their own row.
        val shouldStackActions = actionsPlaceable.width > 0 &&
            leadingPlaceable.width + leadingSpacing + titleNaturalWidth +
            actionsSpacing + actionsPlaceable.width > totalWidth

        // When stacked, the title may use all the width after the leading slot (300-48 = 252 in
        // that example); coerceAtLeast(0) keeps a wide leading slot from giving a negative max
        // width.
        val titleMaxWidth = (
            totalWidth - leadingPlaceable.width - leadingSpacing -
                (if (shouldStackActions) 0 else actionsSpacing + actionsPlaceable.width)
            ).coerceAtLeast(0)
        val titlePlaceable = measurables[1].measure(looseConstraints.copy(maxWidth = titleMaxWidth))

        val titleRowHeight = maxOf(leadingPlaceable.height, titlePlaceable.height)
        val totalHeight = if (shouldStackActions) {
            titleRowHeight + 4.dp.roundToPx() + actionsPlaceable.height
        } else {
            maxOf(titleRowHeight, actionsPlaceable.height)
        }
        val finalHeight = constraints.constrainHeight(totalHeight)

        return layout(constraints.constrainWidth(totalWidth), finalHeight) {
            val firstRowHeight = if (shouldStackActions) titleRowHeight else finalHeight
            leadingPlaceable.placeRelative(0, (firstRowHeight - leadingPlaceable.height) / 2)
            titlePlaceable.placeRelative(
                leadingPlaceable.width + leadingSpacing,
                (firstRowHeight - titlePlaceable.height) / 2,
            )
            // Actions are aligned to the end using totalWidth; placeRelative mirrors this in
            // right-to-left layouts.
            actionsPlaceable.placeRelative(
                totalWidth - actionsPlaceable.width,
                if (shouldStackActions) titleRowHeight + 4.dp.roundToPx() else (finalHeight - actionsPlaceable.height) / 2,
            )
        }
    }
}
