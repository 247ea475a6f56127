/*
 * Wraps the view model's save handler as a plain click callback.
 */
package com.mivono.redgaugerise.ui.inventory

internal class CharmEditorSaveAction(
    private val viewModel: CharmEditorViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveClick()
    }
}
