package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponType

/**
 * Reference to [AugmentedWeaponListViewModel.onTypeSelected], bound to the given ViewModel.
 */
private class AugmentedWeaponListTypeSelectedRef(
    private val viewModel: AugmentedWeaponListViewModel
) : (WeaponType) -> Unit {
    /**
     * Forwards each chosen type to the ViewModel, which owns the filter state.
     */
    override fun invoke(type: WeaponType) = viewModel.onTypeSelected(type)
}
