/*
 * Opens the craft detail screen for the decoration behind a search hit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.DecorationHit
import com.mivono.redgaugerise.ui.navigation.Route

internal class DecorationCraftNavigation(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // Uses the "decoration" category with the decoration name as the key; the hit must be a
        // DecorationHit.
        navigator.navigate(Route.CraftDetail("decoration", (hit as DecorationHit).decoration.name))
    }
}
