/*
 * Opens the armor set detail screen keyed by the set's name; any hit other than ArmorSetHit throws
 * ClassCastException.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route

private class OpenArmorSetDetailAction(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(Route.ArmorSetDetail((hit as InventorySearchHit.ArmorSetHit).set.name))
    }
}
