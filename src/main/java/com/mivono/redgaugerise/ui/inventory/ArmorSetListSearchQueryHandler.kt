/*
 * Forwards each raw search text change to the view model unchanged as a String callback.
 */
package com.mivono.redgaugerise.ui.inventory

private class ArmorSetListSearchQueryHandler(
    private val viewModel: ArmorSetListViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.onSearchQueryChange(value)
    }
}
