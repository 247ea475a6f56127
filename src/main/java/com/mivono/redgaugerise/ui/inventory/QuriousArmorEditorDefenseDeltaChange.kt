/*
 * Adapts the view model's defense-delta handler into an (Int) -> Unit callback, passing each value
 * through unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

internal class QuriousArmorEditorDefenseDeltaChange(
    private val viewModel: QuriousArmorEditorViewModel
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        viewModel.onDefenseDeltaChange(it)
    }
}
