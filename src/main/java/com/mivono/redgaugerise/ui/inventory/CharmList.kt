/*
 * Shows the user's talismans as a searchable, filterable catalogue. The ViewModel's state supplies
 * the charms, favourite names, query and loading flag. Filtering happens here during composition,
 * and the filtered list feeds both the adaptive catalogue and the empty-state overlay. One-off
 * events are collected once per ViewModel and shown in a snackbar, and navigation goes through the
 * shared navigator.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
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
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.CharmView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * The user's talismans: search by skill, favourites only, favourite toggle, delete (swipe or the
 * card's long-press menu), and "+" to the charm editor.
 */
@Composable
fun CharmList(viewModel: CharmListViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the STARTED lifecycle
    // state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // Remembered so the same snackbar host survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the ViewModel, so collection starts once and restarts only for a new ViewModel
    // instance; it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        CharmListEventsEffect(viewModel, snackbarHostState).collectEvents()
    }

    // Recomputed only when the state object changes, not on every recomposition.
    val list = remember(uiState) {
        // The query is trimmed, so " fire " matches like "fire", and a blank query lets every
        // charm through.
        val q = uiState.searchQuery.trim()
        // Both filters must pass. Favourites-only keeps charms whose name is in favoriteNames, and
        // the search keeps a charm when any skill's localized name contains the query, ignoring
        // case; so "att" matches a skill named "Attack".
        uiState.charms.filter { charm ->
            (!uiState.showFavoritesOnly || charm.name in uiState.favoriteNames) &&
                (q.isBlank() || charm.skills.any { it.skill.localizedName.contains(q, true) })
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.inventory_charms),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                onBack = { navigator.popBackStack() },
                modifier = barModifier,
                containerColor = Color.Transparent,
                actions = {
                    IconButton(onClick = { navigator.navigate(Route.CharmEditor) }, content = charmListCreateIcon)
                },
            )
        },
        filterBar = { barModifier ->
            ChipBar(modifier = barModifier) {
                // The chip shows the state's flag and reports taps to the ViewModel; it holds no
                // state of its own.
                ToggleChip(stringResource(R.string.skills_favorites), uiState.showFavoritesOnly, viewModel::onFavoritesOnlyToggled)
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // Items are keyed by charm id, so swipe-to-delete and recomposition stay with the
            // right card. Deletion goes by id, while the favourite toggle goes by name.
            AdaptiveCatalog(
                items = list,
                minColumnWidth = CatalogMetrics.CharmColumn,
                cardAt = CatalogMetrics.CharmCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
                key = { it.id },
                onDelete = { charm -> viewModel.onCharmDelete(charm.id) },
            ) { charm, inCard ->
                CharmView(
                    charm = charm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)),
                    isFavorite = charm.name in uiState.favoriteNames,
                    onToggleFavorite = { viewModel.onCharmFavoriteToggle(charm.name) },
                )
            }
            // Gets whether the filtered list is empty, the inverse of isLoading, and the query and
            // favourites flag, all from the same state used above.
            ListOverlay(
                isEmpty = list.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = uiState.searchQuery,
                hasFilter = uiState.showFavoritesOnly,
                emptyMessage = stringResource(R.string.inventory_no_charms),
                emptyIcon = charmListCharmIcon,
            )
        }
    }
}
