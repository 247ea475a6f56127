/*
 * Toggles a decoration's favorite status from a search hit, keyed by its name.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.DecorationHit

internal class DecorationFavoriteToggle(
    private val decorationVm: DecorationListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Favorites are keyed by name here, and the cast throws for any hit other than a
        // DecorationHit.
        decorationVm.onFavoriteToggle((hit as DecorationHit).decoration.name)
    }
}
