/*
 * Toggles a rampage decoration's favorite status from a search hit, keyed by its name.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.RampageDecorationHit

internal class RampageFavoriteToggle(
    private val rampageVm: RampageDecorationListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the hit is a RampageDecorationHit.
        rampageVm.onFavoriteToggle((hit as RampageDecorationHit).decoration.name)
    }
}
