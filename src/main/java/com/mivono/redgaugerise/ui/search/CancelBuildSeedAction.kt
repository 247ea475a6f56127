/*
 * Wraps the view model's cancel-build-seed handler as a plain no-argument callback.
 */
package com.mivono.redgaugerise.ui.search

internal class CancelBuildSeedAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelBuildSearchSeed()
    }
}
