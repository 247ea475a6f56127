/*
 * Asks the view model to toggle an armor piece's unlock by name; the hit must be an ArmorPieceHit.
 */
package com.mivono.redgaugerise.ui.inventory

private class ToggleArmorUnlockAction(
    private val armorVm: ArmorSetListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        armorVm.onArmorUnlockToggle((hit as InventorySearchHit.ArmorPieceHit).armor.name)
    }
}
