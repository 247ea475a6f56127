/*
 * Renders a sharpness gauge as a proportional coloured bar and as rows of tier swatches with their
 * counts, optionally extended by a handicraft part that is outlined as a slot on the bar and
 * marked in the value rows. SharpnessView lays out both pieces, SharpnessBar draws the bar from
 * cumulative tier counts, and sharpnessSpoken builds the text that a screen reader announces for
 * the gauge as one description. The visible rows and the spoken text both come from the same
 * valueRows(handicraft) result, so they list the same tiers and numbers.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Sharpness
import com.mivono.redgaugerise.model.SharpnessColorValue
import com.mivono.redgaugerise.model.SharpnessTier
import com.mivono.redgaugerise.model.valueRows
import com.mivono.redgaugerise.ui.theme.numeric

import kotlin.math.roundToInt

/** The sharpness gauge and its value rows. */
@Composable
fun SharpnessView(
    sharpness: Sharpness,
    maxTotal: Int?,
    modifier: Modifier = Modifier,
    handicraft: Sharpness? = null,
    showsValues: Boolean = true,
    beside: @Composable () -> Unit = {},
) {
    // The spoken text goes on at most one node: the value rows when they are shown, otherwise the
    // bar, so it is never announced twice.
    val spoken = sharpnessSpoken(sharpness, handicraft)
    val displayList = rememberDisplayList()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A null maxTotal hides the bar, leaving only the beside content in this row.
            maxTotal?.let {
                SharpnessBar(
                    sharpness,
                    it,
                    handicraft,
                    if (showsValues) Modifier else Modifier.clearAndSetSemantics { contentDescription = displayList.join(spoken) },
                )
            }
            beside()
        }
        if (showsValues)
            FlowRow(
                modifier = Modifier.clearAndSetSemantics { contentDescription = displayList.join(spoken) },
                horizontalArrangement = Arrangement.spacedBy(ValueGap),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                val rows = sharpness.valueRows(handicraft)
                rows.gauge.forEach { SharpnessColorValueItem(it) }
                // Only the first handicraft value is preceded by the slot marker, grouped in a Row
                // so marker and value wrap together in the FlowRow.
                rows.handicraft.forEachIndexed { index, sharpnessValue ->
                    if (index == 0)
                        Row(horizontalArrangement = Arrangement.spacedBy(ValueGap), verticalAlignment = Alignment.CenterVertically) {
                            SharpnessSlotMarker()
                            SharpnessColorValueItem(sharpnessValue)
                        }
                    else SharpnessColorValueItem(sharpnessValue)
                }
            }
    }
}

/** Draws the gauge extended by handicraft, with an outlined slot sized to the handicraft part. */
@Composable
private fun SharpnessBar(sharpness: Sharpness, maxTotal: Int, handicraft: Sharpness?, modifier: Modifier = Modifier) {
    val stroke = 2.dp
    val barHeight = 18.dp
    val barWidth = 130.dp
    val outline = MaterialTheme.colorScheme.outline
    // Coercing to at least 1 keeps the width ratio finite when maxTotal is zero or negative; total
    // below does the same for the per-tier division in the Canvas.
    val max = maxTotal.coerceAtLeast(1)
    val gauge = handicraft?.let { sharpness.extendedBy(it) } ?: sharpness
    val total = gauge.total.coerceAtLeast(1)
    // Bar length is the gauge total's share of maxTotal: with total 350 and max 400 it is 130dp ×
    // 0.875 = 113.75dp; it uses the uncoerced total, so an empty gauge gets zero width.
    val totalWidth = barWidth * (gauge.total.toFloat() / max)
    val reserved = handicraft?.total ?: 0
    // Forcing left-to-right keeps the handle pieces at the start and the slot at the end in
    // right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, modifier = modifier) {
            Box(Modifier.width(stroke + 2.dp).height(barHeight * 0.8f).background(outline))
            Box(Modifier.size(16.dp, barHeight * 0.4f).background(outline))
            // Six strokes plus the bar give 30dp, taller than the 22dp bordered bar, so the slot
            // border has room above and below it.
            Box(Modifier.height(stroke * 6f + barHeight)) {
                Row(modifier = Modifier.align(Alignment.Center), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Box(Modifier.border(stroke, outline).padding(stroke).size(totalWidth, barHeight)) {
                        Canvas(Modifier.size(totalWidth, barHeight)) {
                            // acc is the running count; each segment runs from the rounded pixel
                            // of the previous boundary to the next, so neighbours share edges.
                            // With width 100px and counts 1 and 2 of total 3, the segments span 0
                            // to 33 and 33 to 100.
                            var acc = 0
                            for (tier in SharpnessTier.entries) {
                                val count = gauge[tier]
                                if (count <= 0) continue
                                val x0 = (size.width * acc / total).roundToInt().toFloat()
                                acc += count
                                // The last boundary snaps to the full width, so rounding cannot
                                // leave an unpainted sliver at the end.
                                val x1 = if (acc >= total) size.width else (size.width * acc / total).roundToInt().toFloat()
                                drawRect(tier.color(), Offset(x0, 0f), Size((x1 - x0).coerceAtLeast(0f), size.height))
                            }
                        }
                    }
                    // Trailing space of two strokes after the bar, which the end-aligned slot
                    // overlaps.
                    Box(Modifier.size(stroke * 2f, barHeight))
                }
                // The slot appears only for a positive handicraft total; its width is that total's
                // share of barWidth plus three strokes, so 50 of max 400 gives 130dp × 0.125 + 6dp
                // = 22.25dp.
                if (reserved > 0)
                    Box(Modifier.align(Alignment.CenterEnd).height(stroke * 6f + barHeight).width(barWidth * (reserved.toFloat() / max) + stroke * 3f).border(stroke * 2f, outline, SlotShape))
            }
        }
    }
}

@Composable
private fun SharpnessColorValueItem(value: SharpnessColorValue) = Row(
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    SharpnessSwatch(value.tier)
    Text(text = value.value.toString(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium.numeric)
}

@Composable
private fun SharpnessSwatch(tier: SharpnessTier) {
    val outline = MaterialTheme.colorScheme.outline
    // Only the White tier gets a hairline outline; every other swatch is fill only.
    Box(Modifier.size(SwatchSize).background(tier.color()).then(if (tier == SharpnessTier.White) Modifier.border(Dp.Hairline, outline) else Modifier))
}

@Composable
private fun SharpnessSlotMarker() {
    val outline = MaterialTheme.colorScheme.outline
    val stroke = 4.dp
    // The canvas is 14dp by 18dp; three 4dp bars draw the top, right and bottom edges, an open
    // bracket with the same three sides as SlotShape.
    Canvas(Modifier.size(SwatchSize + stroke, SwatchSize + stroke * 2f)) {
        val strokePx = stroke.toPx()
        drawRect(outline, Offset.Zero, Size(size.width, strokePx))
        drawRect(outline, Offset(size.width - strokePx, 0f), Size(strokePx, size.height))
        drawRect(outline, Offset(0f, size.height - strokePx), Size(size.width, strokePx))
    }
}

/**
 * Returns one string for the gauge values and, only when handicraft values exist, a second one
 * prefixed with the handicraft label; it is composable because it reads string resources and the
 * display list.
 */
@Composable
private fun sharpnessSpoken(sharpness: Sharpness, handicraft: Sharpness?): List<String> {
    val rows = sharpness.valueRows(handicraft)
    val displayList = rememberDisplayList()
    // Every tier gets a label, so the getValue lookups below find each tier that appears in the
    // rows.
    val labels = SharpnessTier.entries.associateWith { stringResource(it.labelResource()) }
    val handicraftLabel = stringResource(R.string.sharpness_handicraft)
    return listOfNotNull(
        sharpnessSpokenValues(rows.gauge.map { labels.getValue(it.tier) to it.value.toString() }, null, displayList),
        rows.handicraft.takeIf { it.isNotEmpty() }?.let {
            sharpnessSpokenValues(it.map { item -> labels.getValue(item.tier) to item.value.toString() }, handicraftLabel, displayList)
        },
    )
}

/**
 * Turns each pair into "name value", joins them with displayList, and prefixes "label: " when a
 * label is given; with label "L" and the pair (A, 1), the result is "L: " followed by the join of
 * "A 1".
 */
fun sharpnessSpokenValues(names: List<Pair<String, String>>, label: String?, displayList: DisplayList): String {
    val values = displayList.join(names.map { "${it.first} ${it.second}" })
    return label?.let { "$it: $values" } ?: values
}

private val ValueGap = 8.dp
private val SwatchSize = 10.dp
/**
 * The path traces the top, right and bottom edges and no left edge.
 */
private val SlotShape = GenericShape { size, _ ->
    moveTo(0f, 0f)
    lineTo(size.width, 0f)
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
    moveTo(-1f, -1f)
}
