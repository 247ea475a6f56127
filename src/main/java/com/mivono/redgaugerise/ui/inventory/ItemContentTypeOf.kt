/*
 * Turns a per-hit content type function into an index lookup over items.
 */
package com.mivono.redgaugerise.ui.inventory

private class ItemContentTypeOf(
    private val contentType: (InventorySearchHit) -> Any?,
    private val items: List<InventorySearchHit>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
