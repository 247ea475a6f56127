/*
 * Forwards a chosen weapon type to the view model's weapon-type handler as a (WeaponType) -> Unit
 * callback.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.WeaponType

internal class SearchViewWeaponTypeAction(
    private val viewModel: SearchViewModel,
) : (WeaponType) -> Unit {
    override fun invoke(weaponType: WeaponType) {
        viewModel.onWeaponTypeChange(weaponType)
    }
}
