/*
 * Lays out a form row with a label on the left and a value on the right, and stacks the value
 * under the label when the two do not fit side by side. FormLabeledRow measures its two children
 * with its own policy: it caps the value's width, then uses the label's intrinsic widths to choose
 * between an inline and a stacked layout. The label child is LabelWithAccessory. When it has an
 * accessory, it measures the text with a TextMeasurer and shrinks the text box to its widest line,
 * so the accessory sits right after the text.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Label + optional inline accessory; the label is sized to its widest line so the accessory sits right after it. */
@Composable
fun LabelWithAccessory(
    label: String,
    labelAccessory: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    val textStyle = MaterialTheme.typography.bodyLarge
    // With no accessory, a plain Text is enough, and the custom layout below is skipped.
    if (labelAccessory == null) {
        Text(
            label,
            style = textStyle,
            modifier = modifier.then(textModifier),
        )
        return
    }
    val measurer = rememberTextMeasurer()
    val labelMeasurePolicy =
        remember(label, textStyle, measurer) {
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints,
                ): MeasureResult {
                    // Children are measured with the minimums dropped, so an incoming minimum size
                    // cannot stretch them.
                    val loose = constraints.copy(minWidth = 0, minHeight = 0)
                    // The accessory is measured first so that its width can be taken out of the
                    // text's room. Index 1 is the accessory and index 0 is the text, matching the
                    // content order in Layout below.
                    val acc = measurables[1].measure(loose)
                    val textMaxW = if (constraints.hasBoundedWidth) {
                        (constraints.maxWidth - acc.width).coerceAtLeast(0)
                    } else {
                        // With unbounded width the text never wraps.
                        Int.MAX_VALUE
                    }
                    val measuredLabel = measurer.measure(label, textStyle, constraints = Constraints(maxWidth = textMaxW))
                    // A wrapped paragraph can report the full max width, but its widest line is
                    // narrower. For example, with maxWidth 200 and lines of 150 and 120,
                    // contentWidth is 150.
                    val contentWidth = (0 until measuredLabel.lineCount)
                        .maxOfOrNull { line ->
                            measuredLabel.getLineRight(line) - measuredLabel.getLineLeft(line)
                        }
                        ?: 0f
                    // The value is rounded up and one pixel is added so the real Text does not
                    // wrap at a different point, but it never exceeds textMaxW. For example, 149.3
                    // becomes 151, and if textMaxW is 140 the result is 140.
                    val widthRoom = minOf(kotlin.math.ceil(contentWidth).toInt() + 1, textMaxW)
                    // Fixing both min and max width makes the Text exactly widthRoom wide.
                    val txt = measurables[0].measure(loose.copy(minWidth = widthRoom, maxWidth = widthRoom))
                    val h = maxOf(txt.height, acc.height)
                    val w = txt.width + acc.width
                    return layout(w, h) {
                        txt.placeRelative(0, (h - txt.height) / 2)
                        acc.placeRelative(txt.width, (h - acc.height) / 2)
                    }
                }

                /**
                 * The accessory never shrinks, so even the minimum width includes its full max
                 * intrinsic width.
                 */
                override fun IntrinsicMeasureScope.minIntrinsicWidth(
                    measurables: List<IntrinsicMeasurable>,
                    height: Int,
                ): Int = measurables[0].minIntrinsicWidth(height) + measurables[1].maxIntrinsicWidth(height)

                override fun IntrinsicMeasureScope.maxIntrinsicWidth(
                    measurables: List<IntrinsicMeasurable>,
                    height: Int,
                ): Int = measurables[0].maxIntrinsicWidth(height) + measurables[1].maxIntrinsicWidth(height)
            }
        }
    Layout(
        content = {
            Text(label, style = textStyle, modifier = textModifier)
            Box { labelAccessory() }
        },
        modifier = modifier,
        measurePolicy = labelMeasurePolicy,
    )
}

@Composable
fun FormLabeledRow(
    label: String,
    modifier: Modifier,
    contentPadding: PaddingValues,
    value: @Composable () -> Unit,
    /** Shown inline right after [label], vertically centered with it. */
    labelAccessory: (@Composable () -> Unit)? = null,
) {
    // Padding is applied after fillMaxWidth, so the policy's constraints already exclude
    // contentPadding.
    val fill = modifier.fillMaxWidth().padding(contentPadding)
    // The policy captures nothing from the composable, so it is remembered once with no keys.
    val paddingPolicy = remember {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                val sideGap = 8.dp.roundToPx()
                val verticalGap = 4.dp.roundToPx()
                val valueCap = measurables[1].maxIntrinsicWidth(Int.MAX_VALUE)
                val totalW = if (constraints.hasBoundedWidth) {
                    constraints.maxWidth
                } else {
                    // When the width is unbounded, the row is as wide as the label's natural
                    // width, plus the gap, plus the value's natural width.
                    measurables[0].maxIntrinsicWidth(Int.MAX_VALUE) + sideGap + valueCap
                }
                val rightCap = if (!constraints.hasBoundedWidth) {
                    valueCap
                } else {
                    // When the width is bounded, the value is capped at 60% of it. For example,
                    // totalW 300 and valueCap 250 give rightCap 180.
                    minOf(valueCap, (totalW * 0.6f).roundToInt())
                }
                val labelMinOneLine = measurables[0].minIntrinsicWidth(Int.MAX_VALUE)
                // The row stacks when the label's minimum intrinsic width cannot fit beside the
                // capped value. In the example above, with sideGap 8, any label minimum over 112
                // stacks.
                val stacked = labelMinOneLine + sideGap + rightCap > totalW
                val loose = constraints.copy(minWidth = 0, minHeight = 0)
                // When stacked, the value may use the full width; when inline, it gets only
                // rightCap.
                val valPlaceable = measurables[1].measure(loose.copy(maxWidth = if (stacked) totalW else rightCap))
                // When inline, the label gets whatever the measured value and the gap leave, never
                // less than 0.
                val labelPlaceable =
                    measurables[0].measure(
                        loose.copy(
                            maxWidth = if (stacked) totalW else (totalW - valPlaceable.width - sideGap).coerceAtLeast(0),
                        ),
                    )
                // The computed height is clamped into the incoming height constraints.
                val h = constraints.constrainHeight(
                    if (stacked) {
                        labelPlaceable.height + verticalGap + valPlaceable.height
                    } else {
                        maxOf(labelPlaceable.height, valPlaceable.height)
                    },
                )
                return layout(constraints.constrainWidth(totalW), h) {
                    if (stacked) {
                        labelPlaceable.placeRelative(0, 0)
                        // When stacked, the value is right-aligned below the label, separated by
                        // verticalGap.
                        valPlaceable.placeRelative(
                            x = totalW - valPlaceable.width,
                            y = labelPlaceable.height + verticalGap,
                        )
                    } else {
                        // When inline, both children are vertically centered in the taller of the
                        // two heights.
                        labelPlaceable.placeRelative(0, (h - labelPlaceable.height) / 2)
                        valPlaceable.placeRelative(x = totalW - valPlaceable.width, y = (h - valPlaceable.height) / 2)
                    }
                }
            }
        }
    }
    // The content order sets the indices the policy relies on: the label is 0 and the value is 1.
    Layout(
        content = {
            LabelWithAccessory(label = label, labelAccessory = labelAccessory)
            Box { value() }
        },
        modifier = fill,
        measurePolicy = paddingPolicy,
    )
}
