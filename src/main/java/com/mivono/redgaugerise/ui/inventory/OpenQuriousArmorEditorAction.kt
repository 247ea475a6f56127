/*
 * Opens the qurious armor editor with the armor id converted to a string as the route argument;
 * the hit must be a QuriousArmorHit.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route

internal class OpenQuriousArmorEditorAction(
    private val navigator: NavHostController,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(Route.QuriousArmorEditor((hit as InventorySearchHit.QuriousArmorHit).armor.id.toString()))
    }
}
