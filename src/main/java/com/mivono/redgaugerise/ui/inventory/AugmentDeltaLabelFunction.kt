/*
 * Exposes the view model's augment delta label lookup as a (bonus, level) -> String function.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AugmentBonus

class AugmentDeltaLabelFunction(
    private val viewModel: AugmentedWeaponEditorViewModel,
) : (AugmentBonus, Int) -> String {
    override fun invoke(bonus: AugmentBonus, level: Int): String {
        return viewModel.augmentDeltaLabel(bonus, level)
    }
}
