/*
 * Shows the decoration inventory as one screen driven by a view model's UI state: each state
 * change re-filters and sorts the full decoration list, and the result feeds both the catalog and
 * the bulk menu actions, so "max all" and "clear all" touch only the decorations currently
 * visible. User input such as search, filters, favorites and count changes goes back to the view
 * model as callbacks, and the screen only redraws from the new state. Errors come as one-shot
 * events and are shown in a snackbar whose host state is shared between the event collector and
 * the scaffold's snackbar slot.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.Stepper
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.decorationDisplayComparator
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.DecorationView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/** Screen listing decorations with inventory counts, favorites and filters */
@Composable
fun DecorationList(
    viewModel: DecorationListViewModel = hiltViewModel(),
) {
    // State is collected with lifecycle awareness, so updates stop while the screen is below the
    // started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navController: NavHostController = LocalNavigator.current
    // Remembered so the same host survives recomposition; the event collector writes to it and
    // AppErrorSnackbarHost reads it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Collect one-shot events
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so collection starts once per instance; showSnackbar suspends
        // until the snackbar is dismissed or times out, so the next error is handled only after
        // the current one is gone.
        viewModel.events.collect { event ->
            when (event) {
                is DecorationListEvent.ShowError -> {
                    snackbarHostState.showSnackbar(event.error.message)
                }
            }
        }
    }

    // Filter by inventory status, favorites, slot level, and search query.
    val filteredDecorations: List<Decoration> = remember(uiState) {
        // Keyed on the whole uiState, so any change, including a single count, reruns the filter.
        // All four tests must pass. A decoration missing from counts counts as 0, i.e. not owned.
        // The query is trimmed, so "  gem " searches for "gem", and a blank query lets everything
        // through. Text matches either the decoration's name or any of its skills' names, ignoring
        // case.
        uiState.allDecorations
            .filter { decoration ->
                val searchQuery = uiState.searchQuery.trim()
                // The availability filter only receives whether the owned count is above zero,
                // never the count itself.
                uiState.availabilityFilter.matches(((uiState.counts[decoration.name] ?: 0) > 0)) &&
                    (!uiState.showFavoritesOnly || decoration.name in uiState.favoriteNames) &&
                    (uiState.selectedLevel == null || decoration.slotLevel == uiState.selectedLevel) &&
                    (
                        searchQuery.isBlank () ||
                            decoration.localizedName.contains(searchQuery, ignoreCase = true) ||
                            decoration.skills.any { it.skill.localizedName.contains(searchQuery, ignoreCase = true) }
                        )
            }.sortedWith(decorationDisplayComparator)
    }

    // Bulk actions receive exactly these names, so a filtered or searched view limits "max all"
    // and "clear all" to what the user sees.
    val filteredDecorationNames = remember(filteredDecorations) {
        filteredDecorations.map { it.name }
    }

    // Top bar, filter bar and snackbar host go in the scaffold's slots, and the content receives
    // padding that clears those bars.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.inventory_decorations),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                onBack = { navController.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                modifier = barModifier,
                containerColor = Color.Transparent,
                actions = {
                    val bulkActions = arrayOf(
                        InventoryMenuAction(
                            label = stringResource(R.string.action_max_all),
                            onClick = { viewModel.onMaxAllDecorations(filteredDecorationNames) },
                            icon = Icons.Outlined.AddCircleOutline,
                            enabled = filteredDecorationNames.isNotEmpty(),
                        ),
                        InventoryMenuAction(
                            label = stringResource(R.string.action_clear_all),
                            onClick = { viewModel.onClearAllDecorations(filteredDecorationNames) },
                            icon = Icons.Outlined.DeleteSweep,
                            enabled = filteredDecorationNames.isNotEmpty(),
                        ),
                    )
                    InventoryActionMenu(actions = bulkActions.toList())
                },
            )
        },
        filterBar = { barModifier ->
            DecorationFilterBar(
                uiState = uiState,
                decorations = uiState.allDecorations,
                onLevelSelected = viewModel::onLevelSelected,
                onAvailabilityFilterSelected = viewModel::onAvailabilityFilterSelected,
                onFavoritesOnlyToggled = viewModel::onFavoritesOnlyToggled,
                modifier = barModifier,
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding: PaddingValues ->
        Box (modifier = Modifier.fillMaxSize()) {
            // The catalog chooses per item between card and list-row layout and passes that choice
            // as isCard; items are keyed by decoration name.
            AdaptiveCatalog(
                items = filteredDecorations,
                minColumnWidth = CatalogMetrics.DecorationColumn,
                cardAt = CatalogMetrics.DecorationCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
                key = { it.name },
            ) { decoration, isCard ->
                val count = uiState.counts[decoration.name] ?: 0
                // Favorite status is a name lookup in the state's favorite set, so toggling it
                // only flips the name through the view model.
                val isFavorite = decoration.name in uiState.favoriteNames
                DecorationView(
                    decoration = decoration,
                    // Cards bring their own spacing; list rows get padded.
                    modifier = Modifier.fillMaxWidth().then(
                        if (isCard) Modifier else Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                    ),
                    isFavorite = isFavorite,
                    onToggleFavorite = { viewModel.onFavoriteToggle(decoration.name) },
                    onCraftClick = {
                        navController.navigate(
                            Route.CraftDetail(
                                kind = "decoration",
                                name = decoration.name,
                            )
                        )
                    },
                ) {
                    // Counts are kept between 0 and 7. At 0 the minus button is disabled, and at 7
                    // the plus button is. Each click sends an absolute value built from this
                    // composition's count and clamped again, e.g. count 7 plus one becomes 7, and
                    // count 0 minus one becomes 0.
                    val canDecrement = count > 0
                    val canIncrement = count < 7
                    Stepper(
                        count = count,
                        onIncrement = {
                            viewModel.onCountChange(decoration.name, (count + 1).coerceAtMost(7))
                        },
                        onDecrement = {
                            viewModel.onCountChange(decoration.name, (count - 1).coerceAtLeast(0))
                        },
                        decrementEnabled = canDecrement,
                        incrementEnabled = canIncrement,
                        decrementLabel = stringResource(
                            R.string.action_decrease_value,
                            decoration.localizedName,
                        ),
                        incrementLabel = stringResource(
                            R.string.action_increase_value,
                            decoration.localizedName,
                        ),
                    )
                }
            }

            // The overlay sits above the catalog in the same Box. isLoaded separates "nothing
            // loaded yet" from "nothing matches". hasFilter covers the three chip filters, while
            // the search query is passed separately.
            ListOverlay(
                isEmpty = filteredDecorations.isEmpty(),
                isLoaded = uiState.allDecorations.isNotEmpty(),
                query = uiState.searchQuery,
                hasFilter = uiState.availabilityFilter != AvailabilityStatusFilter.All ||
                    uiState.showFavoritesOnly ||
                    uiState.selectedLevel != null,
                emptyMessage = stringResource(R.string.inventory_no_decorations),
                emptyIcon = { Icon(imageVector = Icons.Outlined.Inventory2, contentDescription = null) },
            )
        }
    }
}

/**
 * Builds three filter chips: slot level, availability and favorites only. Selections are only
 * reported through the callbacks. The level options come from the passed decoration list, not from
 * the filtered one, so a level never disappears because of another filter.
 */
@Composable
private fun DecorationFilterBar(
    uiState: DecorationListUiState,
    decorations: List<Decoration>,
    onLevelSelected: (Int?) -> Unit,
    onAvailabilityFilterSelected: (AvailabilityStatusFilter) -> Unit,
    onFavoritesOnlyToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // context.getString formats labels inside the option lambdas, where stringResource, a
    // composable call, may not be allowed.
    val context = LocalContext.current
    val allLabel = stringResource(R.string.inventory_filter_all)
    val availableLevels = remember(decorations) {
        // A leading null stands for "All", followed by the distinct slot levels in ascending
        // order; decorations with levels 2, 1, 2, 3 give [null, 1, 2, 3]. The list is rebuilt only
        // when the decorations list changes.
        listOf<Int?>(null) + decorations.map(Decoration::slotLevel).distinct().sorted()
    }
    ChipBar(modifier = modifier) {
        // The chip label shows the selected level, or a generic level caption when none is chosen.
        // The chip looks selected only when a specific level is set.
        ChipPicker(
            label = uiState.selectedLevel?.let { context.getString(R.string.level_short, it) }
                ?: stringResource(R.string.skill_filter_level),
            options = availableLevels,
            optionLabel = { level -> level?.let { context.getString(R.string.level_short, it) } ?: allLabel },
            onSelect = onLevelSelected,
            selected = uiState.selectedLevel != null,
            // Only useful when there is a level besides "All".
            enabled = availableLevels.size > 1,
        )
        // All availability entries are offered in enum order, and the chip looks selected whenever
        // the filter is anything other than All.
        ChipPicker(
            label = stringResource(uiState.availabilityFilter.chipLabelRes),
            options = AvailabilityStatusFilter.entries,
            optionLabel = { context.getString(it.labelRes) },
            onSelect = onAvailabilityFilterSelected,
            selected = uiState.availabilityFilter != AvailabilityStatusFilter.All,
        )
        // The toggle reports its new checked state, and the view model turns it into
        // showFavoritesOnly for the next state.
        ToggleChip(
            label = stringResource(R.string.skills_favorites),
            checked = uiState.showFavoritesOnly,
            onCheckedChange = onFavoritesOnlyToggled,
        )
    }
}
