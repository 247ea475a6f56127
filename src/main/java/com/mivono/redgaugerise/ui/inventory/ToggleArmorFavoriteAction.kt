/*
 * Asks the view model to toggle an armor piece's favorite by name; the hit must be an
 * ArmorPieceHit.
 */
package com.mivono.redgaugerise.ui.inventory

private class ToggleArmorFavoriteAction(
    private val armorVm: ArmorSetListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        armorVm.onArmorFavoriteToggle((hit as InventorySearchHit.ArmorPieceHit).armor.name)
    }
}
