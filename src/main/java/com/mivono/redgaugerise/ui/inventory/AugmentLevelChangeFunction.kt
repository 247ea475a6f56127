/*
 * Forwards each (bonus, level) augment level change to the view model as a plain callback.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AugmentBonus

class AugmentLevelChangeFunction(
    private val viewModel: AugmentedWeaponEditorViewModel,
) : (AugmentBonus, Int) -> Unit {
    override fun invoke(bonus: AugmentBonus, level: Int) {
        viewModel.onAugmentLevelChange(bonus, level)
    }
}
