/*
 * Lets the user pick armor pieces, base or qurious, as manual locks, and hands the choice back to
 * the previous screen through its saved state handle. On entry, the selection map is seeded from
 * that handle, preferring the last published result over the seed. The rank filter is applied when
 * the item list is built from the inventory. Search text, selected-only and favourites-only are
 * then applied on top in the visible list. Every change to the selection, single or bulk, goes
 * through publishSelected, which rebuilds the whole lock list from the inventory and writes it
 * back as JSON.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.QuriousArmorView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import kotlinx.serialization.builtins.ListSerializer

/**
 * One row of the armor picker: an armor piece of the game data or a qurious armor piece of the
 * inventory. [key] is the lock's id ([LockedArmor.id]), which also keys the selection map.
 */
sealed interface ArmorPickerItem {
    val lock: ManualArmorLock
    /**
     * Taken from the lock rather than from the armor, so a row and a lock decoded from the seed
     * give the same key for the same LockedArmor.
     */
    val key: String get() = lock.armor.id

    data class Base(val armor: Armor) : ArmorPickerItem {
        /**
         * A new lock is built on every read; a base piece is identified by its armor name.
         */
        override val lock: ManualArmorLock get() = ManualArmorLock(armor.part, LockedArmor.Base(armor.name))
    }

    data class Qurious(val quriousArmor: QuriousArmor) : ArmorPickerItem {
        /**
         * A qurious piece is identified by its inventory id rather than by its base armor.
         */
        override val lock: ManualArmorLock get() = ManualArmorLock(quriousArmor.part, LockedArmor.Qurious(quriousArmor.id))
    }
}

/**
 * Armor locks for the search: lists the owned armor pieces (of one part when the route names one),
 * filtered by rank, search text, selection and favourites. Every change of the selection is handed
 * back at once to the screen below, under [ArmorPickerViewModel.resultKey], as a JSON list of
 * [ManualArmorLock]; the screen below seeds it under [ArmorPickerViewModel.seedKey].
 */
@Composable
fun ArmorPicker(viewModel: ArmorPickerViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    // The State holder itself is kept so that the selection helpers read the latest UI state when
    // a callback runs, not the value captured at composition.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val snackbarHostState = remember { SnackbarHostState() }
    // The last published result wins over the seed; both are JSON lists of ManualArmorLock.
    val initial = remember {
        // Read only once, since remember has no keys. A missing entry and JSON that fails to
        // decode both give an empty selection.
        navigator.previousBackStackEntry?.savedStateHandle?.let {
            it.get<String>(viewModel.resultKey) ?: it.get<String>(viewModel.seedKey)
        }?.let { runCatching { shareJson.decodeFromString(ListSerializer(ManualArmorLock.serializer()), it) }.getOrNull() }
            .orEmpty()
    }
    // The map holds only true entries, keyed by LockedArmor.id. Deselecting deletes the key rather
    // than storing false, so every lookup compares with true to treat an absent key as unselected.
    val selected = remember(initial) {
        mutableStateMapOf<String, Boolean>().also { map -> initial.forEach { map[it.armor.id] = true } }
    }
    var query by remember { mutableStateOf("") }
    var selectedOnly by remember { mutableStateOf(false) }
    var favoritesOnly by remember { mutableStateOf(false) }

    // Collection runs for as long as the picker is composed and restarts only if the view model
    // instance changes.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(ArmorPickerEventCollector(snackbarHostState))
    }

    // Already narrowed to the route's part and the chosen rank; the filters below only remove rows
    // from this list.
    val items = armorPickerItems(uiState, viewModel.part)
    // A plain copy of the selection serves as a remember key. The state map stays the same
    // instance across changes and would never invalidate the cached list, while the copy compares
    // unequal once its contents differ.
    val selectedKeys = selected.toMap()
    val visible = remember(items, query, selectedOnly, favoritesOnly, selectedKeys, uiState.favoriteNames, uiState.favoriteQuriousArmorIds) {
        // Surrounding spaces are dropped and a blank query matches everything. Otherwise a piece
        // matches when its name or any of its skill names contains the text, ignoring case, so "
        // attack " matches a piece having a skill whose name contains Attack.
        val needle = query.trim()
        items.filter { item ->
            val armor = item.baseArmor
            val matchesQuery = needle.isBlank() || armor.localizedName.contains(needle, ignoreCase = true) ||
                armor.skills.any { it.skill.localizedName.contains(needle, ignoreCase = true) }
            // Favourites are checked by name for base armor and by id for qurious armor, matching
            // the two favourite sets in the UI state.
            val isFavorite = when (item) {
                is ArmorPickerItem.Base -> item.armor.name in uiState.favoriteNames
                is ArmorPickerItem.Qurious -> item.quriousArmor.id in uiState.favoriteQuriousArmorIds
            }
            matchesQuery && (!selectedOnly || selected[item.key] == true) && (!favoritesOnly || isFavorite)
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = viewModel.part?.let { uiState.partDisplayNames[it] } ?: stringResource(R.string.picker_select_armor),
                searchQuery = query,
                onSearchQueryChange = { query = it },
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                placeholder = stringResource(R.string.search_placeholder),
                containerColor = Color.Transparent,
                actions = {
                    PickerSelectionOverflowMenu(
                        enabled = visible.isNotEmpty(),
                        onSelectAll = SelectAllVisibleAction(visible, selected, viewModel, navigator, uiStateHolder),
                        onDeselectAll = DeselectAllVisibleAction(visible, selected, viewModel, navigator, uiStateHolder),
                    )
                },
            )
        },
        filterBar = { barModifier ->
            ChipBar(modifier = barModifier) {
                val allLabel = stringResource(R.string.skill_filter_all)
                // The options start with null, which stands for all ranks; a rank with no display
                // name falls back to its raw value.
                ChipPicker(
                    label = uiState.selectedRank?.let { uiState.rankDisplayNames[it] } ?: allLabel,
                    options = listOf<ArmorRank?>(null) + ArmorRank.entries,
                    optionLabel = { rank -> rank?.let { uiState.rankDisplayNames[it] ?: it.rawValue } ?: allLabel },
                    onSelect = { rank -> if (rank == null) viewModel.onRankSelected(null) else RankSelectedCallback(viewModel)(rank) },
                    selected = uiState.selectedRank != null,
                    isOptionSelected = { it == uiState.selectedRank },
                )
                // These two toggles live only in this composition and start off each time the
                // picker is opened.
                ToggleChip(stringResource(R.string.common_selected), selectedOnly, { selectedOnly = it })
                ToggleChip(stringResource(R.string.skills_favorites), favoritesOnly, { favoritesOnly = it })
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Rows are keyed by the same lock id as the selection map.
            AdaptiveCatalog(
                items = visible,
                minColumnWidth = CatalogMetrics.ArmorColumn,
                cardAt = CatalogMetrics.ArmorCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding.withContentSpacing(top = 4.dp),
                key = { it.key },
            ) { item, inGrid ->
                val rowModifier = Modifier.fillMaxWidth()
                    .then(if (inGrid) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp))
                // Read at composition. The toggle callbacks below pass its inverse, so a tap flips
                // the row from what it showed.
                val isSelected = selected[item.key] == true
                when (item) {
                    is ArmorPickerItem.Base -> ArmorView(
                        armor = item.armor,
                        modifier = rowModifier,
                        isSelected = isSelected,
                        onToggleSelected = { setArmorSelected(selected, navigator, viewModel, uiStateHolder, item, !isSelected) },
                        isFavorite = item.armor.name in uiState.favoriteNames,
                        onToggleFavorite = { viewModel.onFavoriteToggle(item.armor.name) },
                    )
                    is ArmorPickerItem.Qurious -> QuriousArmorView(
                        qurious = item.quriousArmor,
                        modifier = rowModifier,
                        isSelected = isSelected,
                        onToggleSelected = { setArmorSelected(selected, navigator, viewModel, uiStateHolder, item, !isSelected) },
                        isFavorite = item.quriousArmor.id in uiState.favoriteQuriousArmorIds,
                        onToggleFavorite = { viewModel.onQuriousArmorFavoriteToggle(item.quriousArmor.id) },
                    )
                }
            }
            // hasFilter is true when any of the three filters is on, including the rank held in
            // the UI state.
            ListOverlay(
                isEmpty = visible.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = query,
                hasFilter = selectedOnly || favoritesOnly || uiState.selectedRank != null,
                emptyMessage = stringResource(R.string.inventory_no_armor),
                emptyIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            )
        }
    }
}

/**
 * A qurious piece is searched and ranked through its base armor's name, skills and set rank.
 */
private val ArmorPickerItem.baseArmor: Armor
    get() = when (this) {
        is ArmorPickerItem.Base -> armor
        is ArmorPickerItem.Qurious -> quriousArmor.baseArmor
    }

/** Owned armor, then qurious armor, of the route's part (every part when none) and the chosen rank. */
private fun armorPickerItems(state: ArmorPickerUiState, part: ArmorPart?): List<ArmorPickerItem> {
    // Until the inventory has loaded there are no rows at all.
    val inventory = state.inventory ?: return emptyList()
    val base = inventory.armors
        .filter { (part == null || it.part == part) && (state.selectedRank == null || it.setRank == state.selectedRank) }
        .map { ArmorPickerItem.Base(it) }
    val qurious = inventory.quriousArmors
        .filter { (part == null || it.part == part) && (state.selectedRank == null || it.baseArmor.setRank == state.selectedRank) }
        .map { ArmorPickerItem.Qurious(it) }
    // Base pieces always come before qurious ones, each group in inventory order.
    return base + qurious
}

/**
 * Writes every selected lock, as a JSON list of [ManualArmorLock], to the screen below under the
 * view model's result key. Locks whose armor the inventory no longer holds are dropped.
 */
private fun publishSelected(
    selected: SnapshotStateMap<String, Boolean>,
    navigator: NavHostController,
    viewModel: ArmorPickerViewModel,
    uiState: State<ArmorPickerUiState>,
) {
    // The rank is cleared so that selections hidden by the rank filter are still published. The
    // route's part still applies, and with no inventory loaded the published list is empty. The
    // order follows the inventory, not the order of taps.
    val locks = armorPickerItems(uiState.value.copy(selectedRank = null), viewModel.part)
        .filter { selected[it.key] == true }
        .map { it.lock }
    // Nothing is written when there is no previous back stack entry.
    navigator.previousBackStackEntry?.savedStateHandle?.set(
        viewModel.resultKey,
        shareJson.encodeToString(ListSerializer(ManualArmorLock.serializer()), locks),
    )
}

private fun setArmorSelected(
    selected: SnapshotStateMap<String, Boolean>,
    navigator: NavHostController,
    viewModel: ArmorPickerViewModel,
    uiState: State<ArmorPickerUiState>,
    item: ArmorPickerItem,
    value: Boolean,
) {
    // Deselecting removes the key, so the map keeps only selected entries.
    if (value) selected[item.key] = true else selected.remove(item.key)
    // Publishing after each change means the screen below already holds the current selection
    // whenever the picker is left.
    publishSelected(selected, navigator, viewModel, uiState)
}

/** Selects every visible row, keeping selections hidden by the filters. */
internal fun selectAllVisible(
    visible: List<ArmorPickerItem>,
    selected: SnapshotStateMap<String, Boolean>,
    viewModel: ArmorPickerViewModel,
    navigator: NavHostController,
    uiState: State<ArmorPickerUiState>,
) {
    // Only visible keys are touched, so selections hidden by the current filters survive this and
    // the removal below.
    visible.forEach { selected[it.key] = true }
    publishSelected(selected, navigator, viewModel, uiState)
}

/** Deselects every visible row, keeping selections hidden by the filters. */
internal fun deselectAllVisible(
    visible: List<ArmorPickerItem>,
    selected: SnapshotStateMap<String, Boolean>,
    viewModel: ArmorPickerViewModel,
    navigator: NavHostController,
    uiState: State<ArmorPickerUiState>,
) {
    visible.forEach { selected.remove(it.key) }
    publishSelected(selected, navigator, viewModel, uiState)
}
