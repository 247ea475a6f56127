/*
 * Exposes the view model's start-search handler as a no-argument callback.
 */
package com.mivono.redgaugerise.ui.search

internal class SearchViewStartAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onStartSearch()
    }
}
