package com.mivono.redgaugerise.ui.inventory

/**
 * Reference to [AugmentedWeaponListViewModel.onCreateClick], bound to the given ViewModel.
 */
private class AugmentedWeaponListOnCreateClickRef(
    private val viewModel: AugmentedWeaponListViewModel,
) : () -> Unit {
    /**
     * Forwards the click to the ViewModel, which decides what event to emit.
     */
    override fun invoke() {
        viewModel.onCreateClick()
    }
}
