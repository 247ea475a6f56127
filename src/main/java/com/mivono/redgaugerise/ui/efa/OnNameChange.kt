/*
 * Exposes onNameChange as a (String) -> Unit callback that forwards each edited name.
 */
package com.mivono.redgaugerise.ui.efa

internal class OnNameChange(
    private val viewModel: EFAConfigEditorViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) = viewModel.onNameChange(name)
}
