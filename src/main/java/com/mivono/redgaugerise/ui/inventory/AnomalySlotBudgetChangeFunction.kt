/*
 * Adapts the view model's anomaly slot budget handler into a plain (Int) -> Unit callback.
 */
package com.mivono.redgaugerise.ui.inventory

class AnomalySlotBudgetChangeFunction(
    private val viewModel: AugmentedWeaponEditorViewModel,
) : (Int) -> Unit {
    override fun invoke(budget: Int) {
        viewModel.onAnomalySlotBudgetChange(budget)
    }
}
