/*
 * Binds a delete callback to one item, so invoking it deletes that item.
 */
package com.mivono.redgaugerise.ui.components

class DeleteItemAction(
    private val delete: (Any) -> Unit,
    private val item: Any
) : () -> Unit {
    override fun invoke() = delete(item)
}
