/*
 * Renders the grid cell at an index as a CatalogCard. It looks up the item, asks onClick for that
 * item's handler, and passes content that draws the item with the flag true.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember

class GridItemContent(
    private val items: List<Any>,
    private val onClick: (Any) -> () -> Unit,
    private val onDelete: ((Any) -> Unit)?,
    private val itemContent: @Composable (Any, Boolean) -> Unit
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        CatalogCard(
            onClick = onClick(item),
            onDelete = onDelete?.let {
                // Only built when deletion is enabled. It is keyed on the callback and the item,
                // so recomposition reuses the action until either of them changes.
                remember(it, item) { DeleteItemAction(it, item) }
            },
            itemContent = rememberComposableLambda(
                key = 233811610,
                tracked = true,
                block = CatalogItemContent(itemContent, item)
            ) as @Composable () -> Unit
        )
    }
}
