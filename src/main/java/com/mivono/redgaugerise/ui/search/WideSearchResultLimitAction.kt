/*
 * Passes a chosen limit unchanged to the view model's result-limit handler.
 */
package com.mivono.redgaugerise.ui.search

internal class WideSearchResultLimitAction(
    private val viewModel: SearchViewModel
) : (Int) -> Unit {
    override fun invoke(limit: Int) {
        viewModel.onResultLimitChange(limit)
    }
}
