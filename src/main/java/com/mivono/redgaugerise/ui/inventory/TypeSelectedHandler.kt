/*
 * Wraps onTypeSelected as a function value taking a non-null WeaponType, forwarded directly to the
 * view model.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponType

internal class TypeSelectedHandler(
    private val viewModel: WeaponListViewModel,
) : (WeaponType) -> Unit {
    override fun invoke(type: WeaponType) = viewModel.onTypeSelected(type)
}
