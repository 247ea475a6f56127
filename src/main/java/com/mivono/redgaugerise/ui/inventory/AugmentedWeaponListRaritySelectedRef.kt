/*
 * Forwards a rarity choice to the ViewModel, passing null through unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

private class AugmentedWeaponListRaritySelectedRef(
    private val viewModel: AugmentedWeaponListViewModel
) : (Int?) -> Unit {
    override fun invoke(stars: Int?) = viewModel.onRaritySelected(stars)
}
