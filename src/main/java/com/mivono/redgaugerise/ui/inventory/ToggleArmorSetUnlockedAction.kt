/*
 * Asks the view model to toggle an armor set's unlocked state by set name; the hit must be an
 * ArmorSetHit.
 */
package com.mivono.redgaugerise.ui.inventory

private class ToggleArmorSetUnlockedAction(
    private val armorVm: ArmorSetListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        armorVm.onArmorSetUnlockedToggle((hit as InventorySearchHit.ArmorSetHit).set.name)
    }
}
