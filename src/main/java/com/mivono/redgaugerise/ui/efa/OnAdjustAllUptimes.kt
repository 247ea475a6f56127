/*
 * Wraps the view model's onAdjustAllUptimes as a (Double) -> Unit callback, passing the uptime
 * through unchanged.
 */
package com.mivono.redgaugerise.ui.efa

internal class OnAdjustAllUptimes(
    private val viewModel: EFAConfigEditorViewModel,
) : (Double) -> Unit {
    override fun invoke(uptime: Double) = viewModel.onAdjustAllUptimes(uptime)
}
