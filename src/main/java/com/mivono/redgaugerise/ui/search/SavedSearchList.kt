/*
 * Shows the saved searches as a filterable list. Tapping a search passes its id back to the
 * previous screen, and swiping a row from end to start deletes it. The screen reads a state flow
 * and a one-shot event flow from the view model. Clicks, query changes and deletions go to the
 * view model, which answers with events that this screen turns into navigation or a snackbar.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.ListRow
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.repository.StoredSearch
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Key under which the chosen search id is written, as a string, into the saved state handle of the
 * previous back stack entry.
 */
const val LOAD_SEARCH_ID_KEY = "loaded_search_id"

@Composable
fun SavedSearchList(viewModel: SavedSearchListViewModel = hiltViewModel()) {
    // Lifecycle-aware collection pauses while the screen is below STARTED, so the list is not
    // refreshed while it is off screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so that the same host survives recomposition and keeps its queued snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current

    // Keyed on the view model, so the collector starts once and restarts only for a different view
    // model instance. Events are handled one at a time, and showSnackbar suspends until the
    // snackbar goes away, so later events wait behind it.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is SavedSearchListEvent.LoadSearch -> {
                    // The id is set on the entry below before popping, so that entry's saved state
                    // already holds it when it returns to the top. If there is no previous entry,
                    // the id is dropped but the pop still runs.
                    navigator.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(LOAD_SEARCH_ID_KEY, event.id.toString())
                    navigator.popBackStack()
                }
                is SavedSearchListEvent.ShowError ->
                    snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.search_saved_searches),
                searchQuery = state.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                placeholder = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize()) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding) {
                // Keying rows by id keeps each row's swipe state tied to its search when filtering
                // or deletion shifts positions.
                items(state.filteredSearches, key = { it.id }) { saved ->
                    SavedSearchSwipeDeleteRow(onDelete = { viewModel.onDeleteSearch(saved.id) }) {
                        SavedSearchRow(saved = saved, onClick = { viewModel.onSearchClick(saved.id) })
                    }
                    HorizontalDivider()
                }
            }
            // Drawn over the list inside the same Box with the same content padding. It gets the
            // query and the loading flag along with emptiness.
            ListOverlay(
                isEmpty = state.filteredSearches.isEmpty(),
                isLoaded = !state.isLoading,
                query = state.searchQuery,
                emptyMessage = stringResource(R.string.search_no_saved_searches),
                emptyIcon = { Icon(Icons.Outlined.Inbox, contentDescription = null) },
                modifier = Modifier.padding(contentPadding),
            )
        }
    }
}

@Composable
private fun SavedSearchRow(saved: StoredSearch, onClick: () -> Unit) {
    // The whole row is the click target. The name takes the remaining width through weight, so the
    // icon keeps its fixed 24 dp.
    ListRow(modifier = Modifier.clickable(onClick = onClick)) {
        WeaponTypeIcon(
            type = saved.search.weaponType,
            size = 24.dp,
        )
        Text(
            text = saved.name,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun SavedSearchSwipeDeleteRow(onDelete: () -> Unit, content: @Composable () -> Unit) {
    val dismissState = rememberSwipeToDismissBoxState()
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = swipeDeleteBackground,
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                onDelete()
            }
        },
    ) {
        // The surface colour makes the row opaque, so the swipe background shows only in the gap
        // the drag uncovers.
        Box(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
            content()
        }
    }
}
