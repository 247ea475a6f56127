/*
 * Toggles the favorite status of the augmented weapon behind a search hit, keyed by weapon id.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.QuriousWeaponHit

internal class AugmentedWeaponFavoriteToggle(
    private val augmentedVm: AugmentedWeaponListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Only a QuriousWeaponHit is accepted; other hits throw on the cast.
        augmentedVm.onFavoriteToggle((hit as QuriousWeaponHit).weapon.id)
    }
}
