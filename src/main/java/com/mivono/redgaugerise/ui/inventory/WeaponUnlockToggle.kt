/*
 * Toggles whether a weapon is unlocked, from a search hit, keyed by weapon name.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.WeaponHit

internal class WeaponUnlockToggle(
    private val weaponVm: WeaponListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the hit is a WeaponHit.
        weaponVm.onWeaponUnlockToggle((hit as WeaponHit).weapon.name)
    }
}
