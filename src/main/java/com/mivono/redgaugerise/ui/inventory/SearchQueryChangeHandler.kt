/*
 * Wraps onSearchQueryChange as a function value, passing each query string straight through.
 */
package com.mivono.redgaugerise.ui.inventory

internal class SearchQueryChangeHandler(
    private val viewModel: WeaponListViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) = viewModel.onSearchQueryChange(query)
}
