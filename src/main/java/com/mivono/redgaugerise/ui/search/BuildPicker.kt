/*
 * Shows a searchable list of builds and hands the one the user taps back to the previous screen.
 * The composable reads the search query, filtered builds and loading flag from the view model's
 * state, and forwards query edits and row clicks back to it. The view model replies with one-off
 * events, collected in a LaunchedEffect. A selection event stores the chosen id in the previous
 * back stack entry's saved state and pops this screen. An error event shows a snackbar.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Key under which the chosen build id is stored, as a string, in the previous destination's saved
 * state, so the screen that opened the picker must read it back with this same key and parse it.
 */
const val PICKED_BUILD_ID_KEY = "picked_build_id"

@Composable
fun BuildPicker(viewModel: BuildPickerViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val navController = LocalNavigator.current

    // Keyed on the view model so the collector starts once and restarts only if the view model
    // instance changes; events are consumed here as they arrive instead of being read from state,
    // so a selection or error is acted on once rather than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is BuildPickerEvent.SelectBuild -> {
                    // The id is stored before popping so the destination being returned to can see
                    // it. If there is no previous entry, the safe calls skip storing it but the
                    // screen still pops.
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(PICKED_BUILD_ID_KEY, event.id.toString())
                    navController.popBackStack()
                }
                is BuildPickerEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.search_choose_a_build),
                searchQuery = state.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                modifier = barModifier,
                onBack = { navController.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->

        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = innerPadding,
            ) {
                // Rows are keyed by build id so each keeps its identity while the filter adds or
                // removes items; ids must be unique, since LazyColumn rejects a key used twice.
                items(state.filteredBuilds, key = { it.id }) { build ->
                    BuildPickerRow(
                        build = build,
                        onClick = { viewModel.onBuildClick(build.id) },
                    )
                    // Emitted inside each item, so a divider follows every row, including the
                    // last.
                    HorizontalDivider()
                }
            }

            // Drawn after the list in the same Box, so it sits on top of it. It gets the same
            // inner padding so it stays clear of the bars.
            ListOverlay(
                isEmpty = state.filteredBuilds.isEmpty(),
                modifier = Modifier.padding(innerPadding),
                isLoaded = !state.isLoading,
                query = state.searchQuery,
                emptyMessage = stringResource(R.string.builds_empty),
                emptyIcon = { Icon(Icons.Outlined.Inbox, contentDescription = null) },
            )
        }
    }
}

@Composable
private fun BuildPickerRow(
    build: Build,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A build with no weapon gets no icon and no placeholder, so its name starts further left
        // than in rows that have one.
        build.loadout.weapon?.let { weapon ->
            WeaponTypeIcon(
                type = weapon.type,
                isQurious = weapon.isAugmented,
                size = 24.dp,
            )
        }
        Text(text = build.name, style = MaterialTheme.typography.bodyLarge)
    }
}
