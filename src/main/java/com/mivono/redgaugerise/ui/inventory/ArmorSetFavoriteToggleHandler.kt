/*
 * Callable adapter that passes a tapped armor name to the view model's favorite toggle.
 */
package com.mivono.redgaugerise.ui.inventory

internal class ArmorSetFavoriteToggleHandler(
    private val viewModel: ArmorSetDetailViewModel
) : (String) -> Unit {
    override fun invoke(armorName: String) {
        viewModel.onArmorFavoriteToggle(armorName)
    }
}
