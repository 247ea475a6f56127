/*
 * Exposes onWeaponTypeChange as a (WeaponType) -> Unit callback that passes the chosen type to the
 * view model.
 */
package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.WeaponType

internal class OnWeaponTypeChange(
    private val viewModel: EFAConfigEditorViewModel,
) : (WeaponType) -> Unit {
    override fun invoke(type: WeaponType) = viewModel.onWeaponTypeChange(type)
}
