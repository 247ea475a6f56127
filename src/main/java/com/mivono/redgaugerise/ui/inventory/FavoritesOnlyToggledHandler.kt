/*
 * Wraps onFavoritesOnlyToggled as a function value taking the new switch state.
 */
package com.mivono.redgaugerise.ui.inventory

internal class FavoritesOnlyToggledHandler(
    private val viewModel: WeaponListViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = viewModel.onFavoritesOnlyToggled(enabled)
}
