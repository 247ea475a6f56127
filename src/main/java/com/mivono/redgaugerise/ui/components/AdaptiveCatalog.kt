/*
 * Catalog screens use these composables to show a list of items either as a card grid or as a
 * plain list, depending on screen width. AdaptiveCatalog makes that choice once per composition
 * with catalogUsesCards. Wide screens get a lazy CatalogColumns grid of CatalogCard cells, each
 * with an optional tap action and a long-press delete menu. Narrow screens get a LazyColumn whose
 * rows can be swiped from end to start to delete. CardGrid is a non-lazy grid with the same column
 * rules; both grids switch to a CatalogFold plan only after rememberHingeMeasure reports a span
 * and a positive content width.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.mivono.pebble.PebbleDropdownMenu
import kotlin.math.roundToInt

/**
 * Card look for catalog entries: a rounded `surfaceContainer` surface.
 * Interactions use `combinedClickable`; long-press opens the shared Pebble
 * context menu.
 */
private val CatalogCardShape = RoundedCornerShape(12.dp)

/** Gap between catalog cards. */
val CatalogSpacing: Dp = 8.dp

/**
 * Added to all four sides of the caller's padding in grid mode only; the list mode uses the
 * caller's padding unchanged.
 */
private val CatalogGridInset: Dp = 16.dp

/** True when the screen is at least [cardAt] wide (card grid vs. plain list). */
@Composable
fun catalogUsesCards(cardAt: Dp): Boolean {
    // Reading LocalConfiguration subscribes this composition to configuration changes, so rotating
    // or resizing re-evaluates the mode. For example, with cardAt = 600.dp, a 600 dp wide screen
    // already gets cards because the test is >=.
    val configuration = LocalConfiguration.current
    return configuration.screenWidthDp.dp >= cardAt
}

/**
 * Draws a rounded surfaceContainer card and picks its gesture handling from which callbacks are
 * non-null: tap plus optional long-press, long-press only, or none. When onDelete is set, a Pebble
 * dropdown with a single Delete entry is anchored to the card; showMenu is per-card remembered
 * state toggled by long-press and cleared on dismiss or delete.
 */
@Composable
fun CatalogCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    var showMenu by remember { mutableStateOf(false) }
    // Passing null instead of a no-op keeps combinedClickable from treating a long-press as
    // handled when there is nothing to delete.
    val longClick: (() -> Unit)? = if (onDelete != null) { { showMenu = true } } else null
    val interactionModifier = when {
        onClick != null -> Modifier.combinedClickable(
            onClick = onClick,
            onLongClick = longClick
        )
        // No primary tap action, but long-press can still open the delete menu.
        onDelete != null -> Modifier.pointerInput(onDelete) {
            // pointerInput is keyed on onDelete, so the gesture detector restarts when a new
            // delete lambda arrives.
            detectTapGestures(onLongPress = { showMenu = true })
        }
        else -> Modifier
    }
    // Anchor the menu to the card.
    Box(modifier = modifier) {
        // clip comes before background and the click modifier so both the fill and the press
        // indication follow the rounded shape. Padding comes last so the padded area is still
        // tappable.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CatalogCardShape)
                .background(MaterialTheme.colorScheme.surfaceContainer)
                .then(interactionModifier)
                .padding(horizontal = 12.dp, vertical = 10.dp)
        ) { content() }
        if (onDelete != null) {
            PebbleDropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false }
            ) {
                DropdownMenuItem(
                    text = { Text("Delete") },
                    onClick = { showMenu = false; onDelete() }
                )
            }
        }
    }
}

/**
 * Lays its children out in rows of equal-width columns; every card gets the
 * same width.
 */
@Composable
fun CardGrid(
    modifier: Modifier = Modifier,
    minColumnWidth: Dp = CatalogMetrics.SectionColumn,
    /** Fixed column count; when null the count adapts to [minColumnWidth]. */
    columnCount: Int? = null,
    content: @Composable () -> Unit
) {
    // The first value is a modifier chained onto this layout. The second is read during measuring
    // for span and contentWidthPx. Zero padding is passed because this grid adds no insets of its
    // own.
    val (flow, hinge) = rememberHingeMeasure(padStart = 0.dp, padEnd = 0.dp)
    val layoutModifier = modifier.fillMaxWidth().then(flow)
    // Rebuilt only when the hinge readback or the column inputs change.
    val policy = remember(hinge, minColumnWidth, columnCount) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                if (measurables.isEmpty()) {
                    // With no children the grid still takes the available width but is 0 px tall.
                    return layout(
                        boundedOr(constraints.maxWidth, constraints.minWidth),
                        0
                    ) {}
                }
                val spacingPx = CatalogSpacing.roundToPx()
                // Falls back to minWidth when maxWidth is unbounded.
                val layoutWidth = boundedOr(constraints.maxWidth, constraints.minWidth)
                // Fold-aware plan, only with a bounded width and a measured hinge.
                val measuredPlan = if (!constraints.hasBoundedWidth ||
                    hinge.span == null || hinge.contentWidthPx <= 0f
                ) {
                    null
                } else {
                    // minimum is kept at least 1 px. minimumSide is a fixed 200.dp converted to
                    // pixels.
                    CatalogFold.plan(
                        width = hinge.contentWidthPx,
                        minimum = minColumnWidth.toPx().coerceAtLeast(1f),
                        spacing = spacingPx.toFloat(),
                        count = columnCount,
                        span = hinge.span,
                        minimumSide = 200.dp.toPx()
                    )
                }
                val columns: Int
                val cellWidth: Int
                // Where the split branch puts each column (`null` on the uniform
                // path, which places columns back-to-back).
                var splitOffsets: IntArray? = null
                if (measuredPlan is CatalogFold.Plan.Split) {
                    val perSide = measuredPlan.perSide
                    // A split plan puts perSide columns on each side of the hinge, so perSide = 2
                    // gives 4 columns and every fifth item starts a new row.
                    columns = perSide * 2
                    cellWidth = measuredPlan.width.roundToInt().coerceAtLeast(0)
                    // The offsets come from perSide, cellWidth, spacing and the rounded bridge
                    // width. They replace the uniform stride when placing.
                    splitOffsets = CatalogFold.splitOffsets(
                        perSide, cellWidth, spacingPx, measuredPlan.bridge.roundToInt()
                    )
                } else if (measuredPlan is CatalogFold.Plan.Flexible) {
                    columns = measuredPlan.count.coerceAtLeast(1)
                    // Integer division drops the remainder. For example, 1000 px width, 16 px
                    // spacing and 3 columns give (1000 − 32) / 3 = 322 px per cell.
                    cellWidth = ((layoutWidth - spacingPx * (columns - 1)) / columns)
                        .coerceAtLeast(0)
                } else {
                    columns = when {
                        // An unbounded width cannot be divided, so it falls back to one column
                        // sized by the widest child's intrinsic width.
                        !constraints.hasBoundedWidth -> 1
                        columnCount != null -> columnCount.coerceAtLeast(1)
                        else -> {
                            val minCellPx = minColumnWidth.roundToPx().coerceAtLeast(1)
                            var count = 1
                            // Adds a column while one more cell of minimum width plus its gap
                            // still fits, and never adds more columns than items. For example,
                            // with 300 px cells, 16 px spacing and a 1000 px width and 5 items:
                            // 2×300+16 = 616 fits, 3×300+32 = 932 fits, 4×300+48 = 1248 does not,
                            // so there are 3 columns.
                            while (count < measurables.size &&
                                (count + 1) * minCellPx + spacingPx * count <= constraints.maxWidth
                            ) {
                                count++
                            }
                            count
                        }
                    }
                    cellWidth = if (!constraints.hasBoundedWidth) {
                        measurables.maxOf { it.maxIntrinsicWidth(Int.MAX_VALUE) }.coerceAtLeast(0)
                    } else {
                        ((layoutWidth - spacingPx * (columns - 1)) / columns).coerceAtLeast(0)
                    }
                }
                // Fixed-width constraints make every child exactly cellWidth wide, whatever it
                // asks for; height stays free.
                val cellConstraints = Constraints(minWidth = cellWidth, maxWidth = cellWidth)
                val placeables = measurables.map { it.measure(cellConstraints) }

                // Group into rows and stack them with a shared gap.
                val rows = placeables.chunked(columns)
                // Each child stores the y of its row. For example, 5 items in 3 columns with row
                // heights 100 and 80 give y = 0,0,0,116,116 and a total height of 196 with 16 px
                // spacing.
                val rowYs = IntArray(placeables.size)
                var y = 0
                var k = 0
                rows.forEachIndexed { rowIndex, row ->
                    val rowHeight = row.maxOf { it.height }
                    repeat(row.size) { rowYs[k++] = y }
                    y += rowHeight
                    // The gap goes only between rows, never after the last one.
                    if (rowIndex != rows.lastIndex) y += spacingPx
                }
                // Copying the var into a val lets the placement lambda smart-cast it to non-null.
                val finalOffsets = splitOffsets
                return layout(layoutWidth, y) {
                    placeables.forEachIndexed { i, p ->
                        val col = i % columns
                        // Split columns use the fold-panel offsets; otherwise the
                        // uniform back-to-back stride.
                        val x = if (finalOffsets != null) {
                            // Any column index past the end of the offsets array is placed at x =
                            // 0.
                            finalOffsets.getOrElse(col) { 0 }
                        } else {
                            col * (cellWidth + spacingPx)
                        }
                        // placeRelative mirrors x in right-to-left layouts, so column 0 sits at
                        // the start edge.
                        p.placeRelative(x, rowYs[i])
                    }
                }
            }
        }
    }
    Layout(content = content, modifier = layoutModifier, measurePolicy = policy)
}

/**
 * Shared adaptive collection: a card grid when the screen is at least [cardAt]
 * wide, a plain full-height list otherwise.
 */
@Composable
fun <T> AdaptiveCatalog(
    items: List<T>,
    minColumnWidth: Dp,
    cardAt: Dp,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    key: ((T) -> Any)? = null,
    onClick: (T) -> (() -> Unit)? = { null },
    onDelete: ((T) -> Unit)? = null,
    /**
     * Optional full-width header rendered ahead of the items in either mode
     * (inside the grid as a span-all item — so it scrolls away — or as a plain
     * list item). The `Boolean` is [catalogUsesCards].
     */
    header: (@Composable (usesCards: Boolean) -> Unit)? = null,
    /** Row content per item; the `Boolean` is [catalogUsesCards]. */
    itemContent: @Composable (item: T, usesCards: Boolean) -> Unit
) {
    // The mode is decided once here, and the Boolean passed to header and itemContent always
    // matches it.
    if (catalogUsesCards(cardAt)) {
        CatalogColumns(
            minColumnWidth = minColumnWidth,
            // Extra inset on every side for the grid.
            contentPadding = withCatalogGridInset(contentPadding),
            modifier = modifier
        ) {
            if (header != null) {
                if (key != null) {
                    // The header's fixed key is only used when items are keyed, because lazy keys
                    // must be unique and caller keys must therefore differ from "catalog.header".
                    // The span of maxLineSpan makes the header fill a whole row whatever the
                    // column count.
                    item(span = { GridItemSpan(maxLineSpan) }, key = "catalog.header") {
                        header(true)
                    }
                } else {
                    item(span = { GridItemSpan(maxLineSpan) }) { header(true) }
                }
            }
            // The key lambda is only passed when `key` is set.
            if (key != null) {
                // The key lambda reads items[index] when the grid asks for it, so it matches the
                // list captured in this composition.
                items(items.size, key = { index -> key(items[index]) }, itemContent = gridItemContent(items, onClick, onDelete, itemContent))
            } else {
                items(items.size, itemContent = gridItemContent(items, onClick, onDelete, itemContent))
            }
        }
    } else {
        // No grid inset here; the list fills the available height and uses the caller's padding as
        // is.
        LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = contentPadding) {
            if (header != null) item(key = if (key != null) "catalog.header" else null) { header(false) }
            if (key != null) {
                items(items.size, key = { index -> key(items[index]) }, itemContent = listItemContent(items, onDelete, itemContent))
            } else {
                items(items.size, itemContent = listItemContent(items, onDelete, itemContent))
            }
        }
    }
}

/**
 * Builds the per-index grid cell. onClick(entry) is called on every composition, and a null result
 * leaves the card without a tap action. With no onDelete the card gets no menu.
 */
private fun <T> gridItemContent(
    items: List<T>,
    onClick: (T) -> (() -> Unit)?,
    onDelete: ((T) -> Unit)?,
    itemContent: @Composable (T, Boolean) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val entry = items[index]
    CatalogCard(
        onClick = onClick(entry),
        onDelete = onDelete?.let { { it(entry) } }
    ) {
        itemContent(entry, true)
    }
}

/**
 * Builds the per-index list row. Rows are only wrapped for swiping when onDelete exists.
 */
private fun <T> listItemContent(
    items: List<T>,
    onDelete: ((T) -> Unit)?,
    itemContent: @Composable (T, Boolean) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val entry = items[index]
    if (onDelete != null) {
        // Keying on the entry resets the remembered swipe state when a different entry lands at
        // this index, for example after a deletion. Otherwise the dismissed state would carry over
        // to the next item.
        key(entry) {
            CatalogSwipeDeleteRow(onDelete = { onDelete(entry) }) {
                itemContent(entry, false)
            }
        }
    } else {
        itemContent(entry, false)
    }
}

/**
 * Lazy card grid whose columns follow the fold plan once a hinge is measured,
 * and adapt to [minColumnWidth] otherwise.
 */
@Composable
fun CatalogColumns(
    minColumnWidth: Dp,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    content: LazyGridScope.() -> Unit
) {
    // Start and end padding are resolved for the current layout direction, so they match the
    // physical sides in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current
    val (flow, measure) = rememberHingeMeasure(
        padStart = contentPadding.calculateStartPadding(layoutDirection),
        padEnd = contentPadding.calculateEndPadding(layoutDirection),
    )
    val density = LocalDensity.current
    val gap = CatalogSpacing
    // Fold-aware plan once the hinge has been measured; otherwise an adaptive grid.
    val plan = with(density) {
        // Until a span and a positive width are reported, plan stays null and the grid is a plain
        // adaptive grid.
        if (measure.span == null || measure.contentWidthPx <= 0f) {
            null
        } else {
            CatalogFold.plan(
                width = measure.contentWidthPx,
                minimum = minColumnWidth.toPx(),
                spacing = gap.toPx(),
                count = null,
                span = measure.span,
                minimumSide = 200.dp.toPx(),
            )
        }
    }
    // The plan provides both the cells and the horizontal arrangement. If there is no plan, both
    // fall back to the adaptive defaults with CatalogSpacing gaps.
    val cells = plan?.gridCells(minColumnWidth) ?: GridCells.Adaptive(minColumnWidth)
    LazyVerticalGrid(
        columns = cells,
        modifier = modifier.fillMaxSize().then(flow),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(gap),
        horizontalArrangement = plan?.horizontalArrangement() ?: Arrangement.spacedBy(gap),
        content = content
    )
}

/**
 * Wraps the caller's padding and adds CatalogGridInset to each side. For example, 8.dp horizontal
 * padding becomes 24.dp left and right, and 0.dp top and bottom becomes 16.dp.
 */
private fun withCatalogGridInset(original: PaddingValues): PaddingValues = object : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) =
        original.calculateLeftPadding(layoutDirection) + CatalogGridInset

    override fun calculateTopPadding() =
        original.calculateTopPadding() + CatalogGridInset

    override fun calculateRightPadding(layoutDirection: LayoutDirection) =
        original.calculateRightPadding(layoutDirection) + CatalogGridInset

    override fun calculateBottomPadding() =
        original.calculateBottomPadding() + CatalogGridInset
}

/** Swipe-to-delete wrapper for the narrow, full-width catalogs. */
@Composable
private fun CatalogSwipeDeleteRow(onDelete: () -> Unit, content: @Composable () -> Unit) {
    // Only the end-to-start direction is enabled, and onDelete fires only for that dismiss value.
    // The empty background shows nothing behind the row while it moves.
    val state = rememberSwipeToDismissBoxState()
    SwipeToDismissBox(
        state = state,
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
        }
    ) {
        // The opaque surface fill keeps the row's content readable while it slides.
        Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            content()
        }
    }
}

/**
 * Constraints.Infinity marks an unbounded side, so the fallback (usually minWidth) is used
 * instead.
 */
private fun boundedOr(value: Int, fallback: Int): Int =
    if (value == Constraints.Infinity) fallback else value
