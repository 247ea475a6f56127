/*
 * Wraps the view model's confirm-build-seed handler as a plain no-argument callback.
 */
package com.mivono.redgaugerise.ui.search

internal class ConfirmBuildSeedAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onConfirmBuildSearchSeed()
    }
}
