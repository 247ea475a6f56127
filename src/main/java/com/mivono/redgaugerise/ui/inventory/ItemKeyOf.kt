/*
 * Turns a per-hit key function into an index lookup over items.
 */
package com.mivono.redgaugerise.ui.inventory

private class ItemKeyOf(
    private val key: (InventorySearchHit) -> Any,
    private val items: List<InventorySearchHit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
