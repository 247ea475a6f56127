/*
 * Deletes the augmented weapon behind a search hit, by its id, when invoked as a no-argument
 * callback.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.QuriousWeaponHit

internal class AugmentedWeaponDelete(
    private val augmentedVm: AugmentedWeaponListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // The hit must be a QuriousWeaponHit; any other kind throws ClassCastException.
        augmentedVm.onAugmentedWeaponDelete((hit as QuriousWeaponHit).weapon.id)
    }
}
