/*
 * Acts as a String callback that forwards each search query unchanged to the inventory view model.
 */
package com.mivono.redgaugerise.ui.inventory

class InventorySearchQueryHandler(
    private val inventoryVm: InventorySearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        inventoryVm.onSearchQueryChange(query)
    }
}
