/*
 * Sends each edited search query string to the view model's onSearchQueryChange handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class SearchQueryChangeFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<String, Unit> {
    override operator fun invoke(query: String) {
        `$viewModel`.onSearchQueryChange(query)
    }
}
