/*
 * Asks the view model to toggle an armor set's favorite by set name; the hit must be an
 * ArmorSetHit.
 */
package com.mivono.redgaugerise.ui.inventory

private class ToggleArmorSetFavoriteAction(
    private val armorVm: ArmorSetListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        armorVm.onArmorSetFavoriteToggle((hit as InventorySearchHit.ArmorSetHit).set.name)
    }
}
