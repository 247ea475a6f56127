/*
 * Opens the craft detail screen for the armor piece behind a search hit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.ArmorPieceHit
import com.mivono.redgaugerise.ui.navigation.Route

internal class CraftArmorDetailNavigation(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // The detail is addressed by the "armor" category and the armor's name rather than an id;
        // any other hit kind throws.
        navigator.navigate(Route.CraftDetail("armor", (hit as ArmorPieceHit).armor.name))
    }
}
