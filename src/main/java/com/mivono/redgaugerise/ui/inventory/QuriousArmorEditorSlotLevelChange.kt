/*
 * Adapts the view model's slot-level handler into a callback that takes a slot index, then a
 * level.
 */
package com.mivono.redgaugerise.ui.inventory

internal class QuriousArmorEditorSlotLevelChange(
    private val viewModel: QuriousArmorEditorViewModel
) : (Int, Int) -> Unit {
    override fun invoke(index: Int, level: Int) {
        viewModel.onSlotLevelChange(index, level)
    }
}
