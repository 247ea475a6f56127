/*
 * Wraps onRaritySelected as a function value, and a null rarity is forwarded as is.
 */
package com.mivono.redgaugerise.ui.inventory

internal class RaritySelectedHandler(
    private val viewModel: WeaponListViewModel,
) : (Int?) -> Unit {
    override fun invoke(rarity: Int?) = viewModel.onRaritySelected(rarity)
}
