/*
 * Turns each saved-search list into a name-to-id map for the UI state. If that changes the current
 * search id or name while no save is running, the last search is persisted. It then marks
 * saved-search names as loaded and asks the view model to restore the last search.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.data.repository.StoredSearch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchViewModelSavedSearchesCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<List<StoredSearch>> {
    override suspend fun emit(value: List<StoredSearch>) {
        // For duplicate names, associate keeps the id of the later entry.
        val namesMap = value.associate { it.name to it.id }
        var shouldPersistLastSearch = false
        viewModel._uiState.update { oldState ->
            val newState = oldState.withSavedSearchNames(namesMap)
            shouldPersistLastSearch = !oldState.isSaving && (
                newState.currentSearchId != oldState.currentSearchId ||
                    newState.currentSearchName != oldState.currentSearchName
                )
            newState
        }
        if (shouldPersistLastSearch) {
            viewModel.persistLastSearch()
        }
        viewModel.savedSearchNamesLoaded = true
        viewModel.restoreLastSearchIfNeeded()
    }
}
