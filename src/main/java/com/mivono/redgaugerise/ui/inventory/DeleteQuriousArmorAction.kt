/*
 * Asks the view model to delete the hit's qurious armor by id; other hit types throw
 * ClassCastException.
 */
package com.mivono.redgaugerise.ui.inventory

private class DeleteQuriousArmorAction(
    private val quriousArmorVm: QuriousArmorListViewModel,
    private val hit: InventorySearchHit,
) : () -> Unit {
    override fun invoke() {
        quriousArmorVm.onDelete((hit as InventorySearchHit.QuriousArmorHit).armor.id)
    }
}
