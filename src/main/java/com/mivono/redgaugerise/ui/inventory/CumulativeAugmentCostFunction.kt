/*
 * Exposes the view model's cumulative augment cost for a bonus at a level as a plain function.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AugmentBonus

class CumulativeAugmentCostFunction(
    private val viewModel: AugmentedWeaponEditorViewModel,
) : (AugmentBonus, Int) -> Int {
    override fun invoke(bonus: AugmentBonus, level: Int): Int {
        return viewModel.cumulativeAugmentCost(bonus, level)
    }
}
