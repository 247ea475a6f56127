/*
 * Opens the craft detail screen for the rampage decoration behind a search hit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.RampageDecorationHit
import com.mivono.redgaugerise.ui.navigation.Route

internal class RampageCraftNavigation(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // The category "rampage-decoration" plus the decoration name form the route; other hit
        // kinds throw on the cast.
        navigator.navigate(Route.CraftDetail("rampage-decoration", (hit as RampageDecorationHit).decoration.name))
    }
}
