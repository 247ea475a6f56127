/*
 * Wraps the view model's favorites-only toggle as a Boolean callback that forwards each value
 * unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

private class ArmorSetListFavoritesToggleHandler(
    private val viewModel: ArmorSetListViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onFavoritesOnlyToggled(value)
    }
}
