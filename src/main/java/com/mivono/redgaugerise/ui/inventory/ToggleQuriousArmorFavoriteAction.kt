/*
 * Asks the view model to toggle a qurious armor's favorite by its id; the hit must be a
 * QuriousArmorHit.
 */
package com.mivono.redgaugerise.ui.inventory

internal class ToggleQuriousArmorFavoriteAction(
    private val quriousArmorVm: QuriousArmorListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        quriousArmorVm.onFavoriteToggle((hit as InventorySearchHit.QuriousArmorHit).armor.id)
    }
}
