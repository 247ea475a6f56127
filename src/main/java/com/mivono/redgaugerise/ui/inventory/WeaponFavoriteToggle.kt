/*
 * Toggles a weapon's favorite status from a search hit, keyed by weapon name.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.WeaponHit

internal class WeaponFavoriteToggle(
    private val weaponVm: WeaponListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Plain weapons are keyed by name, while augmented weapons use their id; requires a
        // WeaponHit.
        weaponVm.onWeaponFavoriteToggle((hit as WeaponHit).weapon.name)
    }
}
