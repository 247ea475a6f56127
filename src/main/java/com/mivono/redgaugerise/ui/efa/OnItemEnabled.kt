/*
 * Exposes onItemEnabled as a (String, Boolean) -> Unit callback, forwarding the item and flag
 * unchanged.
 */
package com.mivono.redgaugerise.ui.efa

internal class OnItemEnabled(
    private val viewModel: EFAConfigEditorViewModel,
) : (String, Boolean) -> Unit {
    override fun invoke(item: String, enabled: Boolean) =
        viewModel.onItemEnabled(item, enabled)
}
