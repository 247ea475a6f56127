/*
 * Draws a Material 3 top app bar that keeps its title on one line between an optional back button
 * and trailing actions, and moves the title below that row only when its unwrapped width does not
 * fit. PebbleTopBar builds the back button and the styled heading text, resolves the background
 * through barContainer, and hands the three slots to PebbleTopBarLayout. That layout tags each
 * slot with a TopBarSlot layout id. Its measure policy finds the children by id, measures
 * navigation and actions first, and then picks the inline or stacked arrangement for the title.
 */
package com.mivono.pebble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

/** 内联顶栏默认最小高度 52dp。 */
val PebbleInlineBarHeight = 52.dp

/**
 * Callers pass plain title text and an optional onBack; minHeight is the lower bound of the bar's
 * first row.
 */
@Composable
fun PebbleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    backContentDescription: String = stringResource(R.string.action_back),
    containerColor: Color = Color.Unspecified,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    minHeight: Dp = PebbleInlineBarHeight,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // A null onBack produces no navigation slot at all, so the title starts at the edgeMarginPx
    // margin instead of after a button.
    val navigation: (@Composable () -> Unit)? = onBack?.let { backAction ->
        {
            // Built inside the nullable lambda, so the button is composed only when onBack is
            // given.
            IconButton(onClick = backAction) {
                Icon(imageVector = PebbleChevrons.back, contentDescription = backContentDescription)
            }
        }
    }
    // Before the color reaches the layout, barContainer turns an unspecified or fully transparent
    // containerColor into the theme surface.
    PebbleTopBarLayout(
        modifier = modifier,
        containerColor = barContainer(containerColor),
        windowInsets = windowInsets,
        minHeight = minHeight,
        navigation = navigation,
        title = {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        actions = actions,
    )
}

/** 未指定或完全透明的颜色回落到 surface。 */
@Composable
fun barContainer(requested: Color): Color {
    val surface = MaterialTheme.colorScheme.surface
    // A partly transparent color passes through unchanged; only an alpha of exactly 0 falls back.
    return if (requested == Color.Unspecified || requested.alpha == 0f) surface else requested
}

/** Layout ids of the [PebbleTopBarLayout] children. */
private enum class TopBarSlot {
    /**
     * Only this id can be missing: the layout emits it only for a non-null navigation, and the
     * policy looks it up with firstOrNull.
     */
    Navigation,
    Title,
    /**
     * Title and Actions are always emitted, so the policy's first lookups for them find a child.
     */
    Actions,
}

/**
 * 优先保持导航、标题和操作同一行；只有标题在内联宽度内放不下时才把标题堆叠到下一行。
 */
@Composable
fun PebbleTopBarLayout(
    modifier: Modifier,
    containerColor: Color,
    windowInsets: WindowInsets,
    minHeight: Dp,
    navigation: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // Keyed on minHeight alone, since that is the only outside value the policy captures.
    val policy =
        remember(minHeight) {
            MeasurePolicy { measurables, constraints ->
                val measurableConstraints = Constraints(maxWidth = constraints.maxWidth)
                // Navigation and actions get only the incoming max width, with zero minimums and
                // unbounded height, so each takes its natural size.
                val navigationPlaceable =
                    measurables
                        .firstOrNull { it.layoutId == TopBarSlot.Navigation }
                        ?.measure(measurableConstraints)
                val actionsPlaceable =
                    measurables.first { it.layoutId == TopBarSlot.Actions }.measure(measurableConstraints)
                // The title is not measured yet, because its width limit depends on both insets;
                // it is queried for intrinsic width first, which Compose allows before the single
                // measure call.
                val titleMeasurable = measurables.first { it.layoutId == TopBarSlot.Title }
                val slotGapPx = 4.dp.roundToPx()
                val edgeMarginPx = 16.dp.roundToPx()
                val heightPx = minHeight.roundToPx()
                // With a 48dp IconButton, the title starts at 48 + 4 = 52dp.
                val startInset = navigationPlaceable?.let { it.width + slotGapPx } ?: edgeMarginPx
                // An empty actions lambda still yields a Row of width 0, so a zero width means no
                // actions and falls back to the edgeMarginPx margin.
                val endInset =
                    if (actionsPlaceable.width > 0) actionsPlaceable.width + slotGapPx + 4.dp.roundToPx()
                    else edgeMarginPx
                // On a 360dp bar with a back button and no actions, 360 - 52 - 16 leaves 292dp.
                // One 48dp action raises endInset to 48 + 4 + 4 = 56dp and leaves 252dp.
                val inlineTitleWidth = (constraints.maxWidth - startInset - endInset).coerceAtLeast(0)
                // maxIntrinsicWidth gives the title's single-line width. A bar with neither
                // navigation nor actions always stays inline, and its title wraps between the two
                // 16dp margins instead of stacking.
                val titleFitsInline =
                    (navigationPlaceable == null && actionsPlaceable.width <= 0) ||
                        titleMeasurable.maxIntrinsicWidth(Int.MAX_VALUE) <= inlineTitleWidth
                if (titleFitsInline) {
                    val titlePlaceable = titleMeasurable.measure(Constraints(maxWidth = inlineTitleWidth))
                    // The row grows past minHeight when the title wraps or a slot is taller, and
                    // each slot is centred vertically in that height.
                    val itemHeight =
                        maxOf(heightPx, titlePlaceable.height, navigationPlaceable?.height ?: 0, actionsPlaceable.height)
                    // The width is always the incoming max width, matching fillMaxWidth on the
                    // Layout modifier.
                    layout(constraints.maxWidth, itemHeight) {
                        // placeRelative mirrors every x offset in right-to-left layouts.
                        navigationPlaceable?.placeRelative(
                            x = slotGapPx,
                            y = (itemHeight - navigationPlaceable.height) / 2,
                        )
                        titlePlaceable.placeRelative(
                            x = startInset,
                            y = (itemHeight - titlePlaceable.height) / 2,
                        )
                        // An empty actions Row has width 0 and is still placed here, drawing
                        // nothing.
                        actionsPlaceable.placeRelative(
                            x = constraints.maxWidth - slotGapPx - actionsPlaceable.width,
                            y = (itemHeight - actionsPlaceable.height) / 2,
                        )
                    }
                } else {
                    // A stacked title is freed from both slot insets and only keeps the edgeMarginPx
                    // margin on each side, so it may wrap across the full width.
                    val titlePlaceable =
                        titleMeasurable.measure(Constraints(maxWidth = (constraints.maxWidth - edgeMarginPx * 2).coerceAtLeast(0)))
                    // The first row's height here leaves out the title, which gets its own row.
                    val topHeight = maxOf(heightPx, navigationPlaceable?.height ?: 0, actionsPlaceable.height)
                    val titleTop = topHeight + 8.dp.roundToPx()
                    // The total height is the first row, 8dp, and the title's measured height.
                    layout(constraints.maxWidth, titleTop + titlePlaceable.height) {
                        navigationPlaceable?.placeRelative(
                            x = slotGapPx,
                            y = (topHeight - navigationPlaceable.height) / 2,
                        )
                        actionsPlaceable.placeRelative(
                            x = constraints.maxWidth - slotGapPx - actionsPlaceable.width,
                            y = (topHeight - actionsPlaceable.height) / 2,
                        )
                        // The stacked title starts at the 16dp margin whether or not there is
                        // navigation.
                        titlePlaceable.placeRelative(x = edgeMarginPx, y = topHeight)
                    }
                }
            }
        }
    // The background is applied before windowInsetsPadding, so it also paints the inset area. The
    // padding shrinks the constraints the policy receives, so its maxWidth excludes the horizontal
    // insets.
    Layout(
        content = {
            navigation?.let {
                // Each slot is wrapped in one Row carrying its id, so the policy measures one
                // child per slot however many composables the slot emits.
                Row(
                    modifier = Modifier.layoutId(TopBarSlot.Navigation),
                    verticalAlignment = Alignment.CenterVertically,
                ) { it() }
            }
            Row(modifier = Modifier.layoutId(TopBarSlot.Title), verticalAlignment = Alignment.CenterVertically) {
                title()
            }
            Row(modifier = Modifier.layoutId(TopBarSlot.Actions), verticalAlignment = Alignment.CenterVertically) {
                // The Row supplies the RowScope receiver that actions expects and lines up several
                // action buttons side by side.
                actions()
            }
        },
        modifier = modifier.fillMaxWidth().background(containerColor).windowInsetsPadding(windowInsets),
        measurePolicy = policy,
    )
}

@Preview(name = "顶栏 · 紧凑", widthDp = 360, heightDp = 120)
@Composable
private fun PebbleTopBarPreview() {
    PebbleTopBar(title = "Select Armor", onBack = {})
}

/**
 * At 280dp wide, the back button and one settings action leave 280 - 52 - 56 = 172dp, and the
 * title stays inline only if its single-line width fits there.
 */
@Preview(name = "顶栏 · 放大字体堆叠", widthDp = 280, heightDp = 180)
@Composable
private fun PebbleTopBarLargeTextPreview() {
    PebbleTopBar(
        title = "Target Skill Presets",
        onBack = {},
        actions = {
            IconButton(onClick = {}) {
                Icon(Icons.Filled.Settings, contentDescription = "Settings")
            }
        },
    )
}
