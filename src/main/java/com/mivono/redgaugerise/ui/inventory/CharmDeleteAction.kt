/*
 * Deletes the charm behind a search hit, by its id, when invoked.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.CharmHit

internal class CharmDeleteAction(
    private val charmVm: CharmListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the hit is a CharmHit.
        charmVm.onCharmDelete((hit as CharmHit).charm.id)
    }
}
