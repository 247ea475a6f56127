/*
 * Renders one list row by index. With a delete callback, the item sits inside a
 * CatalogSwipeDeleteRow whose swipe deletes it. Without one, itemContent draws it directly, and
 * either way the flag passed is false.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ListItemContent(
    private val items: List<Any>,
    private val onDelete: ((Any) -> Unit)?,
    private val itemContent: @Composable (Any, Boolean) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        if (onDelete != null) {
            // Remembered per callback and item, so recomposition keeps the same action object for
            // an unchanged row.
            val deleteAction = remember(onDelete, item) { SwipeDeleteAction(onDelete, item) }
            CatalogSwipeDeleteRow(
                onDelete = deleteAction,
                itemContent = rememberComposableLambda(
                    key = -447364588,
                    tracked = true,
                    block = SwipeItemContent(itemContent, item)
                ) as @Composable () -> Unit
            )
        } else {
            itemContent(item, false)
        }
        // Drawn after every row, including the last, and indented 16 dp from the start edge.
        HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
    }
}
