/*
 * Wraps the view model's save handler as a no-argument callback.
 */
package com.mivono.redgaugerise.ui.inventory

internal class QuriousArmorEditorSaveAction(
    private val viewModel: QuriousArmorEditorViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClick()
    }
}
