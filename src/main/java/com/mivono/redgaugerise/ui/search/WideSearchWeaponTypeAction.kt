/*
 * Same forwarding as SearchViewWeaponTypeAction: passes the WeaponType to the view model's
 * weapon-type handler.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.WeaponType

internal class WideSearchWeaponTypeAction(
    private val viewModel: SearchViewModel
) : (WeaponType) -> Unit {
    override fun invoke(weaponType: WeaponType) {
        viewModel.onWeaponTypeChange(weaponType)
    }
}
