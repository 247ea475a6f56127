/*
 * Exposes the view model's cancel-search handler as a no-argument callback.
 */
package com.mivono.redgaugerise.ui.search

internal class SearchViewCancelAction(
    private val viewModel: SearchViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCancelSearch()
    }
}
