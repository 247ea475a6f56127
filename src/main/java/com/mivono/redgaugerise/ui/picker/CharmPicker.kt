/*
 * Shows a searchable, filterable catalog of the charms whose names start with "charm:" and lets
 * the user mark charms as selected. The selection is handed back to the previous screen through
 * that screen's saved state. It starts from a JSON list of names, lives in a snapshot map keyed by
 * charm name, and is rewritten in full under the published key after every change made through the
 * private helpers. The search text, the two filter chips and the view model's inventory and
 * favorites together decide which charms are shown. Errors from the view model arrive as events
 * and appear as snackbars.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.mivono.pebble.ChipBar
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.CharmView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Composable
fun CharmPicker(model: CharmPickerViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Restore the selection handed over by the previous screen (last published result first, then seed).
    val initial = remember {
        navigator.previousBackStackEntry?.savedStateHandle?.let {
            // The published key wins over the seed key whenever both are set. A missing value or
            // JSON that fails to decode gives an empty selection rather than an error.
            it.get<String>("picker_manual_charm_locks")
                ?: it.get<String>("picker_manual_charm_locks_seed")
        }?.let { runCatching { shareJson.decodeFromString(ListSerializer(String.serializer()), it) }.getOrNull() }.orEmpty()
    }
    // Only true values are ever stored, and deselecting removes the key, so a name being present
    // means it is selected. Duplicate names in the decoded list collapse into one entry.
    val selected = remember(initial) { mutableStateMapOf<String, Boolean>().also { map -> initial.forEach { map[it] = true } } }
    // The search text and both chip flags are held with remember, not rememberSaveable, so they
    // reset whenever this composition is recreated.
    var query by remember { mutableStateOf("") }
    var selectedOnly by remember { mutableStateOf(false) }
    var favoritesOnly by remember { mutableStateOf(false) }

    // Keyed on the model, so collection restarts only for a different view model instance.
    // showSnackbar suspends until the snackbar is dismissed, so a later event waits its turn.
    LaunchedEffect(model) {
        model.events.collect { event -> when (event) { is CharmPickerEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message) } }
    }

    // A null inventory gives an empty list. Charms without the "charm:" prefix are never shown or
    // selectable here.
    val charms = uiState.inventory?.charms.orEmpty().filter { charm -> charm.name.startsWith("charm:") }
    val favoriteCharmNames = uiState.favoriteNames
    // A plain copy is taken on each recomposition so the remember key below changes whenever the
    // selection changes. Because of that, turning a charm off while "selected only" is on drops it
    // from the list at once.
    val selectedNames = selected.toMap()
    val visibleCharms = remember(charms, selectedOnly, favoritesOnly, selectedNames, favoriteCharmNames, query) {
        // The query is trimmed, so a query of only spaces shows everything. For example, " fire "
        // matches a charm whose localized name or any skill's localized name contains "fire",
        // ignoring case.
        val needle = query.trim()
        charms.filter { charm ->
            val matchesState = (!selectedOnly || selected[charm.name] == true) && (!favoritesOnly || charm.name in uiState.favoriteNames)
            val matchesQuery = needle.isBlank() || charm.localizedName.contains(needle, ignoreCase = true) ||
                charm.skills.any { it.skill.localizedName.contains(needle, ignoreCase = true) }
            matchesState && matchesQuery
        }
    }
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.picker_select_charm),
                searchQuery = query,
                onSearchQueryChange = { query = it },
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                placeholder = stringResource(R.string.search_placeholder),
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    PickerSelectionOverflowMenu(
                        enabled = visibleCharms.isNotEmpty(),
                        onSelectAll = { selectAllVisible(visibleCharms, selected, navigator) },
                        onDeselectAll = { deselectAllVisible(visibleCharms, selected, navigator) },
                    )
                    IconButton(onClick = {
                        navigator.navigate(Route.CharmEditor)
                    }) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                },
            )
        },
        filterBar = { barModifier ->
            ChipBar(barModifier) {
                ToggleChip(stringResource(R.string.common_selected), selectedOnly, { selectedOnly = it })
                ToggleChip(stringResource(R.string.skills_favorites), favoritesOnly, { favoritesOnly = it })
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Items are keyed by charm name, so each card's state follows its charm when filtering
            // reorders or removes entries.
            AdaptiveCatalog(
                items = visibleCharms,
                minColumnWidth = CatalogMetrics.CharmColumn,
                cardAt = CatalogMetrics.CharmCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding.withContentSpacing(top = 4.dp),
                key = { it.name },
            ) { charm, inGrid ->
                val locked = selected[charm.name] == true
                // Favorite status is read from the current UI state. After onFavoriteToggle, the
                // star updates only once the view model emits new favoriteNames.
                val favorite = charm.name in uiState.favoriteNames
                CharmView(
                    charm = charm,
                    modifier = Modifier.fillMaxWidth().then(if (inGrid) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)),
                    isSelected = locked,
                    onToggleSelected = { setSelected(selected, navigator, charm.name, !locked) },
                    isFavorite = favorite,
                    onToggleFavorite = { model.onFavoriteToggle(charm.name) },
                )
            }
            // The overlay receives the loading flag, the query and the filter flags alongside
            // emptiness, so it can tell apart an empty inventory, loading still in progress, and
            // results hidden by search or chips.
            ListOverlay(
                isEmpty = visibleCharms.isEmpty(),
                emptyMessage = stringResource(R.string.inventory_no_charms),
                isLoaded = !uiState.isLoading,
                query = query,
                hasFilter = selectedOnly || favoritesOnly,
                emptyIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            )
        }
    }
}

/**
 * Only names mapped to true are encoded, as a JSON string array under the key the restore block
 * reads first, so reopening the picker shows the latest choice. If there is no previous back-stack
 * entry, nothing is written.
 */
private fun publishSelected(selected: SnapshotStateMap<String, Boolean>, navigator: NavHostController) {
    navigator.previousBackStackEntry?.savedStateHandle?.set(
        "picker_manual_charm_locks",
        shareJson.encodeToString(ListSerializer(String.serializer()), selected.filterValues { it }.keys.toList())
    )
}

private fun setSelected(
    selected: SnapshotStateMap<String, Boolean>,
    navigator: NavHostController,
    name: String,
    value: Boolean,
) {
    // Deselecting removes the key instead of storing false, which keeps the map holding only
    // selected names.
    if (value) selected[name] = true else selected.remove(name)
    publishSelected(selected, navigator)
}

/**
 * Only the currently visible charms are affected, and selections hidden by the filters stay. For
 * example, with 3 visible unselected charms and 2 hidden selected ones, the result is 5 selected.
 */
private fun selectAllVisible(charms: List<Charm>, selected: SnapshotStateMap<String, Boolean>, navigator: NavHostController) {
    charms.forEach { selected[it.name] = true }
    publishSelected(selected, navigator)
}

/**
 * Selections hidden by the search or chips survive a deselect-all, because only the visible list
 * is iterated. The full remaining set is then published.
 */
private fun deselectAllVisible(charms: List<Charm>, selected: SnapshotStateMap<String, Boolean>, navigator: NavHostController) {
    charms.forEach { selected.remove(it.name) }
    publishSelected(selected, navigator)
}
