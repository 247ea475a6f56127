/*
 * Binds one list item to the shared content lambda and renders it with the flag set to false.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable

class SwipeItemContent(
    private val itemContent: @Composable (Any, Boolean) -> Unit,
    private val item: Any
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = itemContent(item, false)
}
