/*
 * Turns each one-off search event into a UI side effect: a snackbar, a move to the loadout list,
 * or closing the save-search dialog. The caller supplies the snackbar host, the navigator, the
 * localized texts and the dialog flag, then collects a SearchEvent flow into this object.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.mivono.redgaugerise.ui.navigation.Route

import kotlinx.coroutines.flow.FlowCollector

/** The side effects the search screen takes once a one-off event comes out. */
internal class SearchEventCollector(
    private val snackbarState: SnackbarHostState,
    private val navigator: NavHostController,
    private val noBuildsFoundText: String,
    private val nameTakenText: String,
    private val showSaveSearchDialog: MutableState<Boolean>,
) : FlowCollector<SearchEvent> {
    /**
     * showSnackbar suspends until the snackbar goes away, so events emitted after a snackbar wait
     * behind it.
     */
    override suspend fun emit(event: SearchEvent) {
        when (event) {
            is SearchEvent.ShowError -> snackbarState.showSnackbar(event.error.message)
            is SearchEvent.SearchComplete -> if (event.resultCount > 0) {
                // Only a positive count navigates; a count of 0 stays here and shows the no-builds
                // text instead of opening an empty list.
                navigator.navigate(Route.LoadoutList)
            } else {
                snackbarState.showSnackbar(noBuildsFoundText)
            }

            is SearchEvent.SearchCancelled -> Unit
            is SearchEvent.SaveSucceeded -> showSaveSearchDialog.value = false
            is SearchEvent.NameTaken -> snackbarState.showSnackbar(nameTakenText)
            is SearchEvent.BuildSaved -> Unit // no UI here
        }
    }
}
