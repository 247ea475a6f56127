/*
 * Wraps onElementSelected as a function value, and a null element passes through to the view model
 * unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponElement

internal class ElementSelectedHandler(
    private val viewModel: WeaponListViewModel,
) : (WeaponElement?) -> Unit {
    override fun invoke(element: WeaponElement?) = viewModel.onElementSelected(element)
}
