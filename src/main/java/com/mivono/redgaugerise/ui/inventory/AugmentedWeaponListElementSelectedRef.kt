/*
 * Wraps a ViewModel as a function value that forwards each selected element to onElementSelected.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponElement

private class AugmentedWeaponListElementSelectedRef(
    private val viewModel: AugmentedWeaponListViewModel
) : (WeaponElement) -> Unit {
    override fun invoke(element: WeaponElement) = viewModel.onElementSelected(element)
}
