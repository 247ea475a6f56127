/*
 * Renders the saved-build catalog: BuildList collects the view model's uiState and one-off events,
 * pushes the search text and favorites toggle into the model, and lays out the filtered builds in
 * an adaptive catalog with an empty-state overlay on top. BuildRow draws each build, taking its
 * EFA result from uiState's map by build id. Clicks, deletes and favorite toggles go back to the
 * model by build id. Navigation and error feedback arrive separately through the model's events
 * flow, which the screen turns into a route change or a snackbar.
 */
package com.mivono.redgaugerise.ui.build

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.ListRow
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.Build
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.EFASummaryView
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Catalog screen listing all saved builds.
 *
 * Offers a search field and a favorites-only filter. Matching builds are
 * shown along with their computed EFA result.
 */
@Composable
fun BuildList(
    model: BuildListViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so updates pause while the screen is not at least started;
    // each new uiState recomposes everything that reads it below.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Remembered so the same host outlives recompositions; a fresh host per recomposition would
    // lose a snackbar that is showing.
    val snackbarState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current

    // The query lives here, survives configuration changes through rememberSaveable, and is what
    // the search bar displays; the model only receives copies of it.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // Keyed on the query, the effect restarts on every change and also runs on first composition,
    // so after recreation the model is told the restored query and its filtering matches the text
    // shown in the bar.
    LaunchedEffect(searchQuery) {
        model.onSearchQueryChange(searchQuery)
    }

    // Keyed on the model, so the collector starts once per view model instance and is not
    // restarted by ordinary recompositions; collect suspends for as long as the effect stays in
    // the composition.
    LaunchedEffect(model) {
        model.events.collect { event ->
            when (event) {
                is BuildListEvent.NavigateToBuild -> {
                    // The route is built from the string form of the build id.
                    navigator.navigate(Route.BuildDetail(event.id.toString()))
                }
                is BuildListEvent.ShowError -> {
                    // showSnackbar suspends until the snackbar is dismissed, and collect handles
                    // events one at a time, so a navigation event that follows an error waits
                    // until the snackbar closes.
                    snackbarState.showSnackbar(message = event.error.message)
                }
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.builds_title),
                searchQuery = searchQuery,
                onSearchQueryChange = { searchQuery = it },
                modifier = barModifier,
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
        filterBar = { barModifier ->
            ChipBar(modifier = barModifier) {
                // Checked state comes from uiState rather than local state, so the chip only flips
                // once the model publishes a new uiState.
                ToggleChip(
                    label = stringResource(R.string.builds_favorites),
                    checked = uiState.showFavoritesOnly,
                    onCheckedChange = model::onShowFavoritesOnlyChange,
                )
            }

        },
        snackbarHost = { SnackbarHost(snackbarState) },
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Keying by id keeps per-item state attached to the right build when filtering
            // reorders or removes rows. onClick is a factory: for each build it returns the () ->
            // Unit that calls onBuildClick with that build's id. The inCard flag from the catalog
            // is passed through to BuildRow, and BuildRow also receives its own click callback for
            // list layout.
            AdaptiveCatalog(
                items = uiState.filteredBuilds,
                minColumnWidth = CatalogMetrics.ArmorColumn,
                cardAt = CatalogMetrics.ArmorCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(
                    horizontal = 4.dp,
                ),
                key = { it.id },
                onClick = { build -> { model.onBuildClick(build.id) } },
                onDelete = { build -> model.onDeleteBuild(build.id) },
            ) { build, inCard ->
                BuildRow(
                    build = build,
                    result = uiState.efaResults[build.id],
                    onClick = { model.onBuildClick(build.id) },
                    onFavoriteToggle = { model.onToggleFavorite(build.id, !build.isFavorite) },
                    inCard = inCard,
                )
            }
            // The overlay shows whenever the filtered list is empty; isLoaded stays false
            // while loading, so the empty message is held back until the first load finishes
            // instead of flashing on start.
            ListOverlay(
                isEmpty = uiState.filteredBuilds.isEmpty(),
                modifier = Modifier
                    .padding(contentPadding),
                isLoaded = !uiState.isLoading,
                query = uiState.searchQuery,
                hasFilter = uiState.showFavoritesOnly,
                emptyMessage = stringResource(R.string.builds_empty),
                emptyIcon = { Icon(Icons.Outlined.Build, contentDescription = null) },
            )
        }
    }
}

/**
 * Single build row: name + summary EFA results.
 *
 * When [inCard] is true, the row is neither clickable nor padded itself,
 * leaving both to the enclosing card.
 */
@Composable
private fun BuildRow(
    build: Build,
    result: EFAResult?,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false,
) {
    // The Column takes weight(1f), so it claims the width the row has left, and its items are
    // stacked with 4dp gaps.
    ListRow(
        modifier = if (inCard) Modifier else Modifier.clickable(onClick = onClick),
        contentPadding = if (inCard) PaddingValues(0.dp) else PaddingValues(horizontal = 16.dp, vertical = 4.dp),
        content = {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The leading slot stays empty when the loadout has no weapon; otherwise a 24dp
                // type icon is shown, with isQurious taken from the weapon's isAugmented flag.
                AdaptiveContentHeader(
                    title = build.name,
                    leading = {
                        build.loadout.weapon?.let { weapon ->
                            WeaponTypeIcon(
                                type = weapon.type,
                                size = 24.dp,
                                isQurious = weapon.isAugmented,
                            )
                        }
                    },
                ) {
                    // The content description joins the action text and the build name, as in
                    // "<action>: <name>", so screen readers can tell apart the favorite buttons of
                    // different rows; the action text flips with isFavorite.
                    FavoriteButton(
                        isFavorite = build.isFavorite,
                        contentDescription = stringResource(
                            if (build.isFavorite) R.string.action_remove_from_favorites
                            else R.string.action_add_to_favorites,
                        ) + ": " + build.name,
                        onClick = onFavoriteToggle,
                    )
                }
                // The result is null when efaResults has no entry for this id, and then the row
                // shows only its header.
                result?.let { EFASummaryView(it) }
            }
        },
    )
}
