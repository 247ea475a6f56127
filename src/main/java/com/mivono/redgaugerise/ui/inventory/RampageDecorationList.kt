/*
 * Shows the rampage decoration inventory as a searchable, filterable catalog whose owned counts
 * can only be 0 or 1. State flows one way: the view model's state is collected, narrowed in memory
 * by search text, availability, favorites and slot level, then drawn as rows whose steppers,
 * favorite buttons and craft buttons call back into the view model or the navigator. Error events
 * come on a separate stream and are shown as snackbars. The bulk actions in the top bar act only
 * on the names that currently pass the filters.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.Stepper
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.CraftInfoButton
import com.mivono.redgaugerise.ui.components.DecorationContentRow
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.rampageDecorationIconRes
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Screen entry point. It owns the snackbar host and the derived filtered list, and passes every
 * user action on to the view model.
 */
@Composable
fun RampageDecorationList(viewModel: RampageDecorationListViewModel = hiltViewModel()) {
    // Collection follows the lifecycle, so state updates stop arriving while the screen is not at
    // least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val controller = LocalNavigator.current
    // The host is remembered so that queued snackbars survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on the view model, so the collector restarts only if a different instance is supplied.
    // It is cancelled when this composable leaves composition.
    LaunchedEffect(viewModel) {
        // showSnackbar suspends until the snackbar is dismissed, so later error events wait in
        // turn instead of replacing the current message.
        viewModel.events.collect { event ->
            when (event) {
                is RampageDecorationListEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }
    // Recomputed only when uiState changes. An item is kept only if it passes all four checks. For
    // example, with level 2 selected and the query " fire ", only level-2 decorations whose own
    // name or skill name contains "fire", ignoring case, remain. A blank query passes every item.
    val filtered = remember(uiState) {
        uiState.allDecorations.filter { deco ->
            val query = uiState.searchQuery.trim()
            // A decoration missing from the counts map is treated as count 0, the same default the
            // row uses.
            val count = uiState.counts[deco.name] ?: 0
            // The availability filter sees only whether the item is owned (count > 0), never the
            // exact count.
            uiState.availabilityFilter.matches(count > 0) &&
                (!uiState.showFavoritesOnly || deco.name in uiState.favoriteNames) &&
                (uiState.selectedLevel == null || deco.slotLevel == uiState.selectedLevel) &&
                (query.isBlank() || deco.localizedName.contains(query, ignoreCase = true) ||
                    deco.skill.localizedName.contains(query, ignoreCase = true))
        }
    }
    // Bulk actions take these names rather than the full catalog. If a search hides 3 of 10
    // decorations, Max all and Clear all leave those 3 untouched. Both menu entries are disabled
    // when nothing is visible.
    val allNames = remember(filtered) { filtered.map { it.name } }
    // The scaffold slots wire the search top bar, the filter bar, the error snackbar host and the
    // catalog content together.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.inventory_rampage_decorations),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                modifier = barModifier,
                onBack = { controller.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    InventoryActionMenu(
                        actions = listOf(
                            InventoryMenuAction(
                                label = stringResource(R.string.action_max_all),
                                onClick = { viewModel.onMaxAll(allNames) },
                                icon = Icons.Outlined.AddCircleOutline,
                                enabled = allNames.isNotEmpty(),
                            ),
                            InventoryMenuAction(
                                label = stringResource(R.string.action_clear_all),
                                onClick = { viewModel.onClearAll(allNames) },
                                icon = Icons.Outlined.DeleteSweep,
                                enabled = allNames.isNotEmpty(),
                            ),
                        ),
                    )
                },
            )
        },
        filterBar = { barModifier ->
            RampageDecorationFilterBar(
                uiState = uiState, decorations = uiState.allDecorations,
                onLevelSelected = viewModel::onLevelSelected,
                onAvailabilityFilterSelected = viewModel::onAvailabilityFilterSelected,
                onFavoritesOnlyToggled = viewModel::onFavoritesOnlyToggled,
                modifier = barModifier,
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
        content = { contentPadding ->
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Rows are keyed by decoration name. Each row reads its count and favorite state
                // from the same uiState that produced the filtered list. The craft button
                // navigates with the fixed category "rampage-decoration" and the decoration's
                // name.
                AdaptiveCatalog(
                    items = filtered,
                    minColumnWidth = CatalogMetrics.DecorationColumn,
                    cardAt = CatalogMetrics.DecorationCardsAt,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
                    key = { it.name },
                    itemContent = { deco, isCard ->
                        RampageDecorationRow(
                            decoration = deco,
                            count = uiState.counts[deco.name] ?: 0,
                            isFavorite = deco.name in uiState.favoriteNames,
                            onCountChange = { count -> viewModel.onCountChange(deco.name, count) },
                            onFavoriteToggle = { viewModel.onFavoriteToggle(deco.name) },
                            onCraftClick = { controller.navigate(Route.CraftDetail("rampage-decoration", deco.name)) },
                            inCard = isCard,
                        )
                    },
                )
                // The catalog is read when the view model is built, so a non-empty list means it
                // has loaded. hasFilter must list the same three filters that the filter step
                // applies.
                ListOverlay(
                    isEmpty = filtered.isEmpty(),
                    isLoaded = uiState.allDecorations.isNotEmpty(),
                    query = uiState.searchQuery,
                    hasFilter = uiState.availabilityFilter != AvailabilityStatusFilter.All ||
                            uiState.showFavoritesOnly ||
                            uiState.selectedLevel != null,
                    emptyMessage = stringResource(R.string.inventory_no_rampage_decorations),
                    emptyIcon = { AppAssetIcon(rampageDecorationIconRes(1)) },
                )
            }
        },
    )
}

/**
 * The level picker is built from the full catalog rather than the filtered list, so choosing
 * another filter never removes level options.
 */
@Composable
private fun RampageDecorationFilterBar(
    uiState: RampageDecorationListUiState,
    decorations: List<RampageDecoration>,
    onLevelSelected: (Int?) -> Unit,
    onAvailabilityFilterSelected: (AvailabilityStatusFilter) -> Unit,
    onFavoritesOnlyToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used to format option labels through getString inside the picker's label lambdas.
    val context = LocalContext.current
    val filterAll = stringResource(R.string.inventory_filter_all)
    // A null entry stands for "all levels".
    val levels = remember(decorations) { listOf(null) + decorations.map { it.slotLevel }.distinct().sorted() }
    // With level 2 selected, the chip shows level_short formatted with 2. With no level selected,
    // it falls back to the generic level label.
    val levelLabel = uiState.selectedLevel?.let { context.getString(R.string.level_short, it) }
        ?: stringResource(R.string.skill_filter_level)
    // The chips are laid out in this order: level, availability, favorites.
    ChipBar(modifier = modifier) {
        // Levels from [3, 1, 3, 2] become [null, 1, 2, 3]. The picker is enabled only when at
        // least one real level exists beyond the null entry, which means the catalog is not empty.
        ChipPicker(
            label = levelLabel,
            options = levels,
            optionLabel = { level ->
                level?.let { context.getString(R.string.level_short, it) } ?: filterAll
            },
            onSelect = onLevelSelected,
            selected = uiState.selectedLevel != null,
            enabled = levels.size > 1,
        )
        // Every filter entry is offered. The chip is highlighted whenever the selection differs
        // from All.
        ChipPicker(
            label = stringResource(uiState.availabilityFilter.chipLabelRes),
            options = AvailabilityStatusFilter.entries,
            optionLabel = { availability -> context.getString(availability.labelRes) },
            onSelect = onAvailabilityFilterSelected,
            selected = uiState.availabilityFilter != AvailabilityStatusFilter.All,
        )
        // The toggle passes the new checked value straight to the view model. Filtering on
        // favorites happens in the list's filter step.
        ToggleChip(
            label = stringResource(R.string.skills_favorites),
            checked = uiState.showFavoritesOnly,
            onCheckedChange = onFavoritesOnlyToggled,
        )
    }
}

/**
 * One decoration row, shared by list and card layouts.
 */
@Composable
fun RampageDecorationRow(
    decoration: RampageDecoration,
    count: Int,
    isFavorite: Boolean,
    onCountChange: (Int) -> Unit,
    onFavoriteToggle: () -> Unit,
    onCraftClick: () -> Unit,
    inCard: Boolean = false,
) {
    // In card mode no outer padding is added. In list mode the row gets 16dp horizontal and 4dp
    // vertical padding. The stepper's maximum is 1, so the count only moves between 0 and 1.
    // Increment is disabled at 1 and decrement at 0, and the coercions keep any callback value
    // inside 0..1. For example, count 1 plus one is still reported as 1. The content descriptions
    // append the decoration name, so each button is distinct for screen readers.
    DecorationContentRow(
        localizedName = decoration.localizedName,
        modifier = Modifier
            .fillMaxWidth()
            .then(if (inCard) Modifier else Modifier.padding(horizontal = 16.dp, vertical = 4.dp)),
        icon = {
            AppAssetIcon(rampageDecorationIconRes(decoration.slotLevel), size = 24.dp)
        },
        actions = {
            CraftInfoButton(
                onClick = onCraftClick,
                contentDescription = stringResource(R.string.craft_recipe) +
                    ": " + decoration.localizedName,
            )
            FavoriteButton(
                isFavorite = isFavorite,
                onClick = onFavoriteToggle,
                contentDescription = stringResource(
                    if (isFavorite) R.string.action_remove_from_favorites
                    else R.string.action_add_to_favorites
                ) + ": " + decoration.localizedName,
            )
        },
        trailingContent = {
            val maxCount = 1
            val decreaseLabel = stringResource(R.string.action_decrease_value, decoration.localizedName)
            val increaseLabel = stringResource(R.string.action_increase_value, decoration.localizedName)
            Stepper(
                count = count,
                onIncrement = { onCountChange((count + 1).coerceAtMost(maxCount)) },
                onDecrement = { onCountChange((count - 1).coerceAtLeast(0)) },
                decrementEnabled = count > 0,
                incrementEnabled = count < maxCount,
                decrementLabel = decreaseLabel,
                incrementLabel = increaseLabel,
            )
        },
        content = {
            Text(
                text = decoration.skill.localizedName,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        },
    )
}
