/*
 * Opens the craft detail screen with the fixed category "weapon" and the weapon's name; the hit
 * must be a WeaponHit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route

private class OpenCraftDetailAction(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(Route.CraftDetail("weapon", (hit as InventorySearchHit.WeaponHit).weapon.name))
    }
}
