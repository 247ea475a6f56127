/*
 * Wraps the view model's excluded-only toggle as a Boolean callback that forwards each value
 * unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

private class ArmorSetListExcludedToggleHandler(
    private val viewModel: ArmorSetListViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        viewModel.onExcludedOnlyToggled(value)
    }
}
