/*
 * Callable adapter that forwards the whole set's new unlocked flag to the view model.
 */
package com.mivono.redgaugerise.ui.inventory

internal class ArmorSetUnlockedChangeHandler(
    private val viewModel: ArmorSetDetailViewModel
) : (Boolean) -> Unit {
    override fun invoke(isUnlocked: Boolean) {
        viewModel.onSetUnlockedChange(isUnlocked)
    }
}
