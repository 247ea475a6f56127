/*
 * Callable adapter that forwards an armor name to the view model's per-piece unlock toggle.
 */
package com.mivono.redgaugerise.ui.inventory

internal class ArmorSetUnlockToggleHandler(
    private val viewModel: ArmorSetDetailViewModel
) : (String) -> Unit {
    override fun invoke(armorName: String) {
        viewModel.onArmorUnlockToggle(armorName)
    }
}
