/*
 * Exposes onRaritySelected as an (Int?) -> Unit callback, forwarding null unchanged.
 */
package com.mivono.redgaugerise.ui.picker

internal class RaritySelectedAction(
    private val viewModel: WeaponPickerViewModel,
) : (Int?) -> Unit {
    override fun invoke(rarity: Int?) {
        viewModel.onRaritySelected(rarity)
    }
}
