package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalItemContentPadding = compositionLocalOf {
    PaddingValues(horizontal = 16.dp, vertical = 12.dp)
}

val LocalSectionItemRole = compositionLocalOf { SectionItemRole.Content }

/**
 * Grouped section with optional header and footer slots.
 *
 * Wraps the provided [content] items in a rounded container with dividers
 * between each item. The divider indent automatically accounts for the
 * [itemContentPadding] start padding so lines align with content.
 *
 * @param modifier Modifier applied to the outer container.
 * @param horizontalPadding Horizontal padding around the section in [SectionStyle.InsetGrouped]
 * style. Ignored in [SectionStyle.Grouped] style (full-width).
 * @param itemContentPadding Inner content padding for each item row.
 * @param header Optional composable slot rendered above the section.
 * @param footer Optional composable slot rendered below the section.
 * @param style Visual style — [SectionStyle.InsetGrouped] (default, rounded with padding)
 * or [SectionStyle.Grouped] (full-width, square corners).
 * @param itemRole Semantic role of the items — [SectionItemRole.Content] (default) for
 * informational or action-oriented rows, or [SectionItemRole.Form] for input fields.
 * @param content DSL scope for adding items via [SectionScope.item].
 */
@Composable
fun Section(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    itemContentPadding: PaddingValues? = null,
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    style: SectionStyle = SectionStyle.InsetGrouped,
    itemRole: SectionItemRole = SectionItemRole.Content,
    content: SectionScope.() -> Unit
) {
    // The DSL block runs during every composition of Section, so the item list is rebuilt each
    // recomposition and items added conditionally inside content follow current state; no item is
    // composed until the loop below.
    val scope = SectionScope().apply { content() }

    // An explicit itemContentPadding wins over the role default; otherwise Form rows get 4.dp
    // vertical padding instead of 12.dp because the 56.dp minimum-height box below already
    // supplies their height.
    val resolvedItemContentPadding = itemContentPadding ?: PaddingValues(
        horizontal = 16.dp,
        vertical = if (itemRole == SectionItemRole.Form) 4.dp else 12.dp
    )

    // Start padding is resolved against the current layout direction, so in right-to-left layouts
    // the divider indent follows the end-side value of an asymmetric padding instead of the left
    // one.
    val startIndent = resolvedItemContentPadding.calculateStartPadding(LocalLayoutDirection.current)

    // Grouped ignores horizontalPadding entirely, so the container spans the full width; with the
    // default 16.dp, InsetGrouped leaves 16.dp on each side.
    val resolvedPadding = when (style) {
        SectionStyle.InsetGrouped -> horizontalPadding
        SectionStyle.Grouped -> 0.dp
    }

    // Only InsetGrouped is rounded; Grouped keeps square corners so the full-width surface meets
    // the screen edges flush.
    val shape = when (style) {
        SectionStyle.InsetGrouped -> RoundedCornerShape(12.dp)
        SectionStyle.Grouped -> RoundedCornerShape(0.dp)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header and footer sit outside the Surface, so they are not drawn on the container colour
        // and are not clipped by its shape.
        header?.invoke()

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = resolvedPadding),
            shape = shape,
            color = MaterialTheme.colorScheme.surfaceContainerLowest,
        ) {
            // Items read LocalItemContentPadding and LocalSectionItemRole from inside this
            // provider, so the padding used for the divider indent and the padding seen by each
            // row are always the same resolved value.
            CompositionLocalProvider(
                LocalItemContentPadding provides resolvedItemContentPadding,
                LocalSectionItemRole provides itemRole
            ) {
                Column {
                    scope.items.forEachIndexed { index, itemContent ->
                        if (itemRole == SectionItemRole.Form) {
                            // Form rows are wrapped so each is at least 56.dp tall and vertically
                            // centred, whatever its own height; Content rows are composed bare and
                            // size themselves.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 56.dp),
                                contentAlignment = Alignment.CenterStart
                            ) {
                                itemContent()
                            }
                        } else {
                            itemContent()
                        }
                        // Dividers go only between items: none after the last, and an empty or
                        // single-item scope draws no divider at all.
                        if (index < scope.items.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = startIndent),
                            )
                        }
                    }
                }
            }
        }

        footer?.invoke()
    }
}

/**
 * Title text rendered above a [Section].
 *
 * In [SectionStyle.InsetGrouped] style the text is indented by [horizontalPadding] plus 16.dp,
 * in [SectionStyle.Grouped] style by 16.dp.
 */
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    style: SectionStyle = SectionStyle.InsetGrouped,
    horizontalPadding: Dp = 16.dp
) {
    // Text is indented by the section's outer padding plus the default 16.dp item padding, e.g.
    // 16.dp + 16.dp = 32.dp, so it lines up with row content; a custom itemContentPadding on the
    // section is not taken into account here.
    val textPadding = when (style) {
        SectionStyle.InsetGrouped -> horizontalPadding + 16.dp
        SectionStyle.Grouped -> 16.dp
    }
    Text(
        text = text,
        modifier = modifier.padding(start = textPadding, end = textPadding, bottom = 4.dp),
        color = color,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Description text rendered below a [Section].
 *
 * In [SectionStyle.InsetGrouped] style the text is indented by [horizontalPadding] plus 16.dp,
 * in [SectionStyle.Grouped] style by 16.dp.
 */
@Composable
fun SectionFooter(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    style: SectionStyle = SectionStyle.InsetGrouped,
    horizontalPadding: Dp = 16.dp
) {
    // Same indent rule as SectionHeader so header and footer text align; with horizontalPadding =
    // 24.dp the inset indent is 40.dp.
    val textPadding = when (style) {
        SectionStyle.InsetGrouped -> horizontalPadding + 16.dp
        SectionStyle.Grouped -> 16.dp
    }
    Text(
        text = text,
        modifier = modifier.padding(start = textPadding, top = 4.dp, end = textPadding),
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * String-header variant of the [Section] DSL.
 *
 * @param header Section title rendered above the container.
 * @param modifier Modifier applied to the outer container.
 * @param horizontalPadding Horizontal padding around the section in [SectionStyle.InsetGrouped] style.
 * @param itemContentPadding Inner content padding for each item row.
 * @param footer Optional footer [String] rendered below the section.
 * @param style Visual style — [SectionStyle.InsetGrouped] (default) or [SectionStyle.Grouped].
 * @param itemRole Semantic role of the items — [SectionItemRole.Content] (default) or [SectionItemRole.Form].
 * @param content DSL scope for adding items via [SectionScope.item].
 */
@Composable
fun Section(
    header: String,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    itemContentPadding: PaddingValues? = null,
    footer: String? = null,
    style: SectionStyle = SectionStyle.InsetGrouped,
    itemRole: SectionItemRole = SectionItemRole.Content,
    content: SectionScope.() -> Unit
) {
    // The same style and horizontalPadding are passed to both the header text and the section,
    // keeping the title indent in step with the container inset.
    Section(
        modifier = modifier,
        horizontalPadding = horizontalPadding,
        itemContentPadding = itemContentPadding,
        header = {
            SectionHeader(
                text = header,
                style = style,
                horizontalPadding = horizontalPadding
            )
        },
        footer = footer?.let {
            {
                SectionFooter(
                    text = it,
                    style = style,
                    horizontalPadding = horizontalPadding
                )
            }
        },
        style = style,
        itemRole = itemRole,
        content = content
    )
}

/**
 * Footer-only overload of the [Section] DSL (no header).
 *
 * @param footer Footer [String] rendered below the section.
 * @param modifier Modifier applied to the outer container.
 * @param horizontalPadding Horizontal padding around the section in [SectionStyle.InsetGrouped] style.
 * @param itemContentPadding Inner content padding for each item row.
 * @param style Visual style — [SectionStyle.InsetGrouped] (default) or [SectionStyle.Grouped].
 * @param itemRole Semantic role of the items — [SectionItemRole.Content] (default) or [SectionItemRole.Form].
 * @param content DSL scope for adding items via [SectionScope.item].
 */
@Composable
fun Section(
    footer: String,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 16.dp,
    itemContentPadding: PaddingValues? = null,
    style: SectionStyle = SectionStyle.InsetGrouped,
    itemRole: SectionItemRole = SectionItemRole.Content,
    content: SectionScope.() -> Unit
) {
    // Only the footer slot is set here; header stays null, so nothing is drawn above the
    // container.
    Section(
        modifier = modifier,
        horizontalPadding = horizontalPadding,
        itemContentPadding = itemContentPadding,
        footer = {
            SectionFooter(
                text = footer,
                style = style,
                horizontalPadding = horizontalPadding
            )
        },
        style = style,
        itemRole = itemRole,
        content = content
    )
}

@PebblePreviews
@Composable
private fun SectionWithHeaderPreview() {
    Section(header = "Settings") {
        item {
            ListItem(headlineContent = { Text("Profile") })
        }
        item {
            ListItem(headlineContent = { Text("Notifications") })
        }
    }
}

@PebblePreviews
@Composable
private fun SectionWithHeaderFooterPreview() {
    Section(
        header = "Notifications",
        footer = "Turning off notifications may cause you to miss important updates."
    ) {
        item {
            ListItem(headlineContent = { Text("Push Notifications") })
        }
        item {
            ListItem(headlineContent = { Text("Email Alerts") })
        }
    }
}

@PebblePreviews
@Composable
private fun SectionNoHeaderPreview() {
    Section {
        item {
            ListItem(headlineContent = { Text("Dark Mode") })
        }
        item {
            ListItem(headlineContent = { Text("Haptic Feedback") })
        }
        item {
            ListItem(headlineContent = { Text("About") })
        }
    }
}
