/*
 * Draws a full-width single-choice segmented button row for any list of options, fitting padding
 * and the selection check to the space available. It measures every option label once in the
 * labelLarge style and adds room for an optional leading icon. Inside BoxWithConstraints it works
 * out the width each button gets and compares it with padding plus that content. Selection is not
 * held here: clicks go to onSelect, and the caller passes the new selected value back in.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** One labeled row of adaptive segmented choices with optional option icons. */
@Composable
fun <T> SegmentedChoiceRow(
    label: String,
    options: List<T>,
    selected: T,
    optionLabel: (T) -> String,
    optionDescription: (T) -> String,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    optionIcon: (@Composable (T) -> Unit)? = null,
) {
    // An empty list renders nothing and returns before maxOf, which would throw on no elements,
    // and before the division by options.size.
    if (options.isEmpty()) return

    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val textStyle = MaterialTheme.typography.labelLarge
    val maxLabelWidth = with(density) {
        // Each label is measured on one line, and the widest pixel width is converted to dp so
        // every button is sized for the longest label.
        options.maxOf { measurer.measure(optionLabel(it), textStyle, maxLines = 1).size.width }.toDp()
    }
    // Icon room counts only when optionIcon is given: one IconSize box plus the IconSpacing gap
    // that the Row below puts between icon and text.
    val iconWidth = if (optionIcon != null) SegmentedChoiceRowDefaults.IconSize + SegmentedChoiceRowDefaults.IconSpacing else 0.dp
    val contentWidth = maxLabelWidth + iconWidth
    val defaultPadding = SegmentedButtonDefaults.ContentPadding
    // Start and end are resolved for the current layout direction, so the sum is the same in
    // right-to-left layouts.
    val horizontalPaddingWidth = defaultPadding.calculateStartPadding(direction) + defaultPadding.calculateEndPadding(direction)

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // Adds back one border width for each boundary between neighbours before splitting the
        // width evenly. With 300dp, three options and a 1dp border this gives (300 + 2) / 3, about
        // 100.7dp per button.
        val minimumButtonWidth = (maxWidth + SegmentedButtonDefaults.BorderWidth * (options.size - 1)) / options.size
        // The selection check is shown only when every button has room for it next to the widest content.
        val canShowIcon = minimumButtonWidth >= horizontalPaddingWidth +
            SegmentedButtonDefaults.IconSize + CheckSpacing + contentWidth
        // Default padding is kept while padding plus the widest content fits. Otherwise only the
        // horizontal sides shrink to NarrowPadding, and the vertical padding stays.
        val buttonContentPadding = when {
            minimumButtonWidth >= horizontalPaddingWidth + contentWidth -> defaultPadding
            else -> PaddingValues(
                start = NarrowPadding,
                top = defaultPadding.calculateTopPadding(),
                end = NarrowPadding,
                bottom = defaultPadding.calculateBottomPadding(),
            )
        }

        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = label },
        ) {
            options.forEachIndexed { index, option ->
                val active = option == selected
                val description = optionDescription(option)
                // Keyed on option and onSelect, so each button keeps the same click lambda across
                // recompositions until either changes.
                val select = remember(option, onSelect) { { onSelect(option) } }
                SegmentedButton(
                    selected = active,
                    onClick = select,
                    shape = SegmentedButtonDefaults.itemShape(index, options.size),
                    contentPadding = buttonContentPadding,
                    icon = {
                        if (canShowIcon) {
                            // The icon slot is always passed in, but it stays empty when the width
                            // test above fails.
                            SegmentedButtonDefaults.Icon(active = active)
                        }
                    },
                    modifier = Modifier.semantics {
                        contentDescription = description
                    },
                ) {
                    // The spacing here must match the IconSpacing counted in iconWidth, or the fit
                    // tests would measure a different width than is drawn.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(SegmentedChoiceRowDefaults.IconSpacing),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (optionIcon != null) {
                            // A fixed IconSize box keeps any icon's footprint equal to what
                            // iconWidth assumed.
                            Box(
                                modifier = Modifier.size(SegmentedChoiceRowDefaults.IconSize),
                                contentAlignment = Alignment.Center,
                            ) {
                                optionIcon(option)
                            }
                        }
                        Text(
                            text = optionLabel(option),
                            style = textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * This gap between the check mark and the content is counted only in the canShowIcon width test.
 */
private val CheckSpacing = 8.dp
/**
 * When default padding does not fit, this is the horizontal padding on each side.
 */
private val NarrowPadding = 4.dp
