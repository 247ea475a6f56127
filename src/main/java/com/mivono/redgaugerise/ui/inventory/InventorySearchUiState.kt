/*
 * Immutable state value: both strings start empty, the catalog stays null until supplied, and the
 * dynamic index is freshly constructed.
 */
package com.mivono.redgaugerise.ui.inventory

data class InventorySearchUiState(
    val draft: String = "",
    val applied: String = "",
    val catalog: InventoryCatalogIndex? = null,
    val dynamic: DynamicInventoryIndex = DynamicInventoryIndex(),
)
