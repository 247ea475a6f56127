package com.mivono.pebble

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal var _back: ImageVector? = null

/**
 * Trailing chevron on drill-in rows, sized to 14 sp and tinted `onSurfaceVariant`.
 * It is decorative and has no content description.
 */
@Composable
fun DisclosureIndicator(modifier: Modifier = Modifier) {
    // Converting 14 sp to dp makes the chevron scale with the user's font size, like the text
    // beside it.
    val size = with(LocalDensity.current) { 14.sp.toDp() }
    Icon(
        imageVector = PebbleChevrons.forward,
        contentDescription = null,
        modifier = modifier.size(size),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * A settings-style row that opens a sub-screen or sheet, ending in a [DisclosureIndicator].
 * The optional [value] is shown next to the label, or below it when both don't fit on one line.
 *
 * ### Variants
 *
 * - **Simple row** ([labelAccessory] == null): the row itself carries `.clickable` with
 *   [Role.Button], so the whole row body is the tap target. [contentPadding] controls the
 *   row's inset; it defaults to [LocalItemContentPadding].
 *
 * - **Accessory variant** ([labelAccessory] != null): a full-size click layer underneath the
 *   row carries the click and a content description joining [label] and [value]
 *   ("label, value"). The label, accessory and value have their own semantics cleared so
 *   only that description is announced.
 *
 * When [enabled] is false, the label, value and chevron are drawn at 0.38 alpha.
 */
@Composable
fun NavigationRow(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
    leadingContent: (@Composable () -> Unit)? = null,
    labelAccessory: (@Composable () -> Unit)? = null,
) {
    // Row content shared by both variants.
    val rowContent: @Composable RowScope.() -> Unit = {
        leadingContent?.invoke()
        StackingLabelValue(
            label = label,
            value = value,
            accessory = labelAccessory,
            modifier = Modifier
                .weight(1f)
                // Dim the label and value when disabled.
                .then(if (!enabled) Modifier.alpha(0.38f) else Modifier),
        )
        // The chevron gets the same disabled dimming as the text.
        DisclosureIndicator(
            modifier = Modifier.then(if (!enabled) Modifier.alpha(0.38f) else Modifier),
        )
    }

    // Without an accessory, the row itself takes the click, so one clickable node covers the whole
    // row.
    if (labelAccessory == null) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                // Keep the row at least 48 dp tall.
                .heightIn(min = 48.dp)
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = rowContent,
        )
        // Returning early keeps the simple row from also building the layered Box below.
        return
    }

    // Accessory path: the row on top isn't clickable; a full-size layer underneath carries
    // the click and the combined label/value description.
    val accessibleName = listOfNotNull(label, value).joinToString(", ")
    // Box draws its children in order. The click layer comes first, so the row is drawn over it
    // while the layer still spans the full row area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
    ) {
        // Full-row click layer sits below the actual row layout.
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                )
                .semantics(mergeDescendants = false) {
                    // With a null value this is just the label. Otherwise it reads "label, value",
                    // matching what StackingLabelValue hides from its children.
                    contentDescription = accessibleName
                },
        )
        // This row has no clickable, so taps on plain text reach the click layer underneath. The
        // accessory can still handle its own input.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = rowContent,
        )
    }
}

@Composable
private fun StackingLabelValue(
    label: String,
    value: String?,
    accessory: (@Composable () -> Unit)?,
    modifier: Modifier,
) {
    // With an accessory, the parent's click layer already announces label and value, so
    // the label/accessory and value pieces have their semantics cleared.
    val childModifier = if (accessory != null) Modifier.clearAndSetSemantics { } else Modifier
    // The label (with accessory, `onSurface` colour) and the value (`onSurfaceVariant`)
    // share one line when both fit; otherwise the value is stacked below the label.
    Layout(
        modifier = modifier,
        content = {
            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
                // The label must be the first child, because the measure policy reads it as
                // measurables[0].
                LabelWithAccessory(
                    label = label,
                    labelAccessory = accessory,
                    modifier = childModifier,
                )
            }
            if (value != null) {
                // The value is emitted only when present, so the measure policy sees one child and
                // takes its label-only path.
                Text(
                    text = value,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = childModifier,
                )
            }
        },
        measurePolicy = remember { StackingLabelValueMeasurePolicy },
    )
}

/**
 * The long value text exercises the one-line versus stacked decision of
 * StackingLabelValueMeasurePolicy.
 */
@Preview
@Composable
private fun NavigationRowPreview() {
    NavigationRow(
        label = "Configuration",
        value = "Kulve Taroth - Body / Head / Tail",
        onClick = {},
    )
}
