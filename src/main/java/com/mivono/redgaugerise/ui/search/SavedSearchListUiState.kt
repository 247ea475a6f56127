/*
 * Screen state for saved searches; the shown list is recomputed from the searches and the query on
 * each read.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.data.repository.StoredSearch
import com.mivono.redgaugerise.model.AppError

data class SavedSearchListUiState(
    val searches: List<StoredSearch> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = true,
    val error: AppError? = null,
) {
    val filteredSearches: List<StoredSearch>
        get() {
            // Trimming means an all-space query shows every search, and " ab " matches any name
            // containing "ab" in any case.
            val query = searchQuery.trim()
            return if (query.isBlank()) {
                searches
            } else {
                searches.filter { it.name.contains(query, ignoreCase = true) }
            }
        }
}
