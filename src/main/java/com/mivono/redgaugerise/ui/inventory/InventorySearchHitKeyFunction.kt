/*
 * Wraps the search-hit key function in a singleton object usable wherever an (InventorySearchHit)
 * -> String is expected.
 */
package com.mivono.redgaugerise.ui.inventory

/**
 * 搜索结果列表的 Key：与 [inventorySearchHitKey] 等价。
 */
internal data object InventorySearchHitKeyFunction : (InventorySearchHit) -> String {
    override fun invoke(hit: InventorySearchHit): String = inventorySearchHitKey(hit)
}
