/*
 * Opens the weapon detail screen by weapon name; any hit other than WeaponHit throws
 * ClassCastException.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route

private class OpenWeaponDetailAction(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(Route.WeaponDetail((hit as InventorySearchHit.WeaponHit).weapon.name))
    }
}
