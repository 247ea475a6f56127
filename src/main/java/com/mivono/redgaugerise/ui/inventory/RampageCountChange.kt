/*
 * Turns a rampage-decoration search hit into a count callback that forwards each new count under
 * the decoration's name.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.RampageDecorationHit

internal class RampageCountChange(
    private val rampageVm: RampageDecorationListViewModel,
    private val hit: InventorySearchHit,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // The count is passed through without clamping; the hit must be a RampageDecorationHit.
        rampageVm.onCountChange((hit as RampageDecorationHit).decoration.name, count)
    }
}
