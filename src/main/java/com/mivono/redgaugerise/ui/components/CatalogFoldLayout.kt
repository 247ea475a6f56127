package com.mivono.redgaugerise.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlin.math.roundToInt

/**
 * The first folding feature in [FoldingFeature.State.HALF_OPENED] state, or null
 * when there is none or no Activity can be reached from the current context.
 */
@Composable
fun rememberHalfOpenedFold(): FoldingFeature? {
    // Without an Activity, for example in a preview context, no window layout info can be tracked,
    // so no fold is reported.
    val activity = findActivity(LocalContext.current) ?: return null
    val layoutInfo by WindowInfoTracker.getOrCreate(activity)
        .windowLayoutInfo(activity)
        .collectAsStateWithLifecycle(initialValue = WindowLayoutInfo(emptyList()))
    return layoutInfo.displayFeatures
        .filterIsInstance<FoldingFeature>()
        .firstOrNull { it.state == FoldingFeature.State.HALF_OPENED }
}

/**
 * Measures the content against a half-opened fold. Returns a [Modifier] that
 * tracks the content's window position and width via [onGloballyPositioned],
 * and the [HingeMeasure] holding the fold's span within the content (if any)
 * and the content width inside the padding.
 */
@Composable
fun rememberHingeMeasure(padStart: Dp, padEnd: Dp): Pair<Modifier, HingeMeasure> {
    val fold = rememberHalfOpenedFold()
    val density = LocalDensity.current
    val hinge = remember { mutableFloatStateOf(0f) }
    val container = remember { mutableIntStateOf(0) }
    val padStartPx = with(density) { padStart.toPx() }
    val padEndPx = with(density) { padEnd.toPx() }
    val visibleMinPx = with(density) { VisibleHingeGap.toPx() }
    // Each side of the fold must offer at least 200dp, passed to CatalogFold.span as the minimum
    // side width.
    val perPanePx = with(density) { 200.dp.toPx() }
    val modifier = Modifier.onGloballyPositioned { coordinates ->
        val x = coordinates.positionInWindow().x
        val width = coordinates.size.width
        // Writes only on change so an unchanged layout pass does not invalidate state and trigger
        // another recomposition.
        if (hinge.floatValue != x) hinge.floatValue = x
        if (container.intValue != width) container.intValue = width
    }
    // Content width inside the padding; zero until the first layout pass.
    val insetPx = (container.intValue - padStartPx - padEndPx).coerceAtLeast(0f)
    // The fold is in window coordinates, so the content's window x and start padding are
    // subtracted to place it within the content; with no half-opened fold there is no span.
    val span = fold?.let {
        spanInContent(it, hinge.floatValue, insetPx, padStartPx, visibleMinPx, perPanePx)
    }
    return modifier to HingeMeasure(span, insetPx)
}

/** The grid's columns: adaptive, a fixed count, or split cells around the fold. */
fun CatalogFold.Plan.gridCells(minimum: Dp): GridCells = when (this) {
    is CatalogFold.Plan.Adaptive -> GridCells.Adaptive(minimum)
    is CatalogFold.Plan.Flexible -> GridCells.Fixed(count)
    is CatalogFold.Plan.Split -> SplitCells(
        width.roundToInt().coerceAtLeast(0),
        perSide * 2,
    )
}

/** The grid's horizontal arrangement honoring a split's spacing and bridge. */
fun CatalogFold.Plan.horizontalArrangement(): Arrangement.Horizontal =
    if (this is CatalogFold.Plan.Split) {
        // Spacing and bridge are rounded to whole pixels for the arrangement.
        SplitArrangement(perSide, spacing.roundToInt(), bridge.roundToInt())
    } else {
        Arrangement.spacedBy(CatalogSpacing)
    }

/**
 * Moves the fold's window bounds into content coordinates, widens a thin hinge
 * to at least [gapPx] and asks [CatalogFold] for the resulting span; null when
 * the content has no width.
 */
private fun spanInContent(
    fold: FoldingFeature,
    originX: Float,
    contentWidth: Float,
    padStartPx: Float,
    gapPx: Float,
    minimumSidePx: Float,
): CatalogFold.Span? {
    // Before the first layout pass the width is zero, so no span is computed until the content has
    // been measured.
    if (contentWidth <= 0f) return null
    val rect = fold.bounds
    return CatalogFold.span(
        contentWidth,
        listOf(
            CatalogFold.expandThinHinge(
                CatalogFold.Bounds(
                    rect.left - originX - padStartPx,
                    rect.top.toFloat(),
                    rect.right - originX - padStartPx,
                    rect.bottom.toFloat(),
                ),
                gapPx,
            ),
        ).map { CatalogFold.Region(it.left, it.top, it.right, it.bottom, true) },
        minimumSidePx,
    )
}

/**
 * Unwraps ContextWrapper layers until an Activity is found; a context that is neither ends the
 * search with null.
 */
private tailrec fun findActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> findActivity(context.baseContext)
    else -> null
}

/** Minimum width a thin hinge is widened to before splitting the content. */
private val VisibleHingeGap = 24.dp
