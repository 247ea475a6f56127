/*
 * Opens the augmented-weapon editor for a search hit when invoked as a no-argument callback.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.inventory.InventorySearchHit.QuriousWeaponHit
import com.mivono.redgaugerise.ui.navigation.Route

internal class AugmentedWeaponEditorNavigation(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        // The route carries the weapon id converted to a string, and the cast throws unless the
        // hit is a QuriousWeaponHit.
        navigator.navigate(Route.AugmentedWeaponEditor((hit as QuriousWeaponHit).weapon.id.toString()))
    }
}
