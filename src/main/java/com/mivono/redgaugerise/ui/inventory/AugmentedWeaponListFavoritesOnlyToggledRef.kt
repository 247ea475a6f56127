/*
 * Adapts the ViewModel to a Boolean callback, passing the new favorites-only flag straight
 * through.
 */
package com.mivono.redgaugerise.ui.inventory

private class AugmentedWeaponListFavoritesOnlyToggledRef(
    private val viewModel: AugmentedWeaponListViewModel
) : (Boolean) -> Unit {
    override fun invoke(favoritesOnly: Boolean) = viewModel.onFavoritesOnlyToggled(favoritesOnly)
}
