/*
 * Binds the delete callback to one item for the swipe row to call.
 */
package com.mivono.redgaugerise.ui.components

class SwipeDeleteAction(
    private val onDelete: (Any) -> Unit,
    private val item: Any
) : () -> Unit {
    override fun invoke() = onDelete(item)
}
