/*
 * Places a label and an optional value for a settings row, choosing a side-by-side or stacked
 * arrangement from their single-line intrinsic widths. The first measurable is always read as the
 * label and a second, if present, as the value, so children must arrive in that order. Each pass
 * is computed from its inputs alone, with no state kept between calls, and every intrinsic
 * override routes through a wrapper policy back into measure.
 */
package com.mivono.pebble

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Lays out the label and the optional value: on one line (value end-aligned, both centred
// vertically) when their intrinsic widths plus an 8 dp gap fit, otherwise stacked with the
// value 2 dp below the label.
internal object StackingLabelValueMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val label = measurables[0]
        val value = measurables.getOrNull(1)
        val gap = 8.dp.roundToPx()
        // Without a width bound, the row claims exactly what both pieces need on one line, so the
        // inline test below always passes.
        val availableWidth = if (constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            label.maxIntrinsicWidth(Constraints.Infinity) +
                gap +
                (value?.maxIntrinsicWidth(Constraints.Infinity) ?: 0)
        }
        // Minimum 0 on both axes and unbounded height, so text may wrap to any number of lines.
        val looseConstraints = Constraints(maxWidth = availableWidth)

        if (value == null) {
            val placedLabel = label.measure(looseConstraints)
            return layout(availableWidth, placedLabel.height) {
                placedLabel.placeRelative(0, 0)
            }
        }

        val oneLineValueWidth = value.maxIntrinsicWidth(Constraints.Infinity)
        val oneLineLabelWidth = label.maxIntrinsicWidth(Constraints.Infinity)
        // For example, with 300 px available and an 8 px gap, a 120 px label and a 100 px value
        // need 228 and sit inline, while a 200 px label needs 308 and forces the stacked layout.
        if (oneLineLabelWidth + gap + oneLineValueWidth <= availableWidth) {
            val placedValue = value.measure(looseConstraints)
            // The label gets what the measured value leaves, 300 - 100 - 8 = 192 px in the
            // example, so the two never overlap; coercion keeps it non-negative.
            val labelWidth = (availableWidth - placedValue.width - gap).coerceAtLeast(0)
            val placedLabel = label.measure(
                Constraints(maxWidth = labelWidth),
            )
            val height = maxOf(placedLabel.height, placedValue.height)
            return layout(availableWidth, height) {
                // Centring: at a row height of 24 px, a 20 px label is placed at y = 2.
                placedLabel.placeRelative(0, (height - placedLabel.height) / 2)
                placedValue.placeRelative(
                    availableWidth - placedValue.width,
                    (height - placedValue.height) / 2,
                )
            }
        }

        val placedLabel = label.measure(looseConstraints)
        val placedValue = value.measure(looseConstraints)
        val stackGap = 2.dp.roundToPx()
        // Stacked height is both pieces plus the 2 dp gap, and both start at x = 0.
        return layout(availableWidth, placedLabel.height + stackGap + placedValue.height) {
            placedLabel.placeRelative(0, 0)
            placedValue.placeRelative(0, placedLabel.height + stackGap)
        }
    }

    /** A plain policy over [measure]; its intrinsics are the MeasurePolicy defaults. */
    private val defaults = MeasurePolicy { measurables, constraints -> measure(measurables, constraints) }

    /**
     * The defaults derive each intrinsic by running measure and reading the size it reports, so
     * intrinsics follow the same inline-or-stacked choice.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { minIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int,
    ): Int = with(defaults) { maxIntrinsicWidth(measurables, height) }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = with(defaults) { minIntrinsicHeight(measurables, width) }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int,
    ): Int = with(defaults) { maxIntrinsicHeight(measurables, width) }
}
