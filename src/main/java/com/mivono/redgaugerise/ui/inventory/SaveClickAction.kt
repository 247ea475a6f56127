/*
 * Wraps the view model's save handler as a no-argument click callback.
 */
package com.mivono.redgaugerise.ui.inventory

class SaveClickAction(
    private val viewModel: AugmentedWeaponEditorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClick()
    }
}
