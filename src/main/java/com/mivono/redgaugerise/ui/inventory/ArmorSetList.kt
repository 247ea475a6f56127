/*
 * Shows a searchable list of armor sets that the user can filter by rank, unlock status, partial
 * unlock and favorites, and lets them lock, unlock or favorite whole sets or single pieces.
 * ArmorSetList collects the view model's UI state and one-shot error events, filters the sets and
 * turns them into set and piece entries, and renders those entries in an AdaptiveCatalog.
 * ArmorSetRow draws one set's header and a row of part icons through ArmorSetPartIcon. Unlock
 * state is kept per piece name: a set counts as unlocked when any of its pieces is unlocked, and
 * as excluded when some pieces are unlocked but not all of them.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.EquipmentActions
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
fun ArmorSetList(viewModel: ArmorSetListViewModel = hiltViewModel()) {
    // Captured here so that the non-composable optionLabel lambda of the status picker can still
    // resolve strings through getString.
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // Remembered so the same host survives recomposition; it is shared by the event collector
    // below and by AppErrorSnackbarHost.
    val snackbar = remember { SnackbarHostState() }

    // Keyed on the view model, so collection restarts only when the instance changes. showSnackbar
    // suspends until the snackbar is dismissed, so the next event is not handled until then.
    androidx.compose.runtime.LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ArmorSetListEvent.ShowError -> snackbar.showSnackbar(event.error.message)
            }
        }
    }

    // Dialog visibility lives only in this composable, not in the view model.
    var showLockAllDialog by androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateOf(false)
    }

    // Recomputed only when state changes. Example: a set whose head piece is unlocked but whose
    // chest piece is locked gives anyUnlocked = true and hasExcluded = true, so it passes the
    // excluded-only chip. Once both pieces are unlocked, hasExcluded becomes false and the chip
    // hides the set. A set with no pieces counts as not unlocked.
    val entries = remember(state) {
        val filteredSets = state.armorSets.filter { set ->
            val parts = state.armorsBySetName[set.name].orEmpty()
            val anyUnlocked = parts.any { it.name in state.unlockedNames }
            // 部分解锁：至少一件已解锁，且仍有未解锁的部件。
            val hasExcluded = anyUnlocked && parts.any { it.name !in state.unlockedNames }
            // A null selectedRank means no rank filter.
            val rankOk = state.selectedRank == null || set.rank == state.selectedRank
            // The status filter only sees whether any piece is unlocked, not how many are.
            val unlockOk = state.statusFilter.matches(anyUnlocked)
            val excludedOk = !state.showExcludedOnly || hasExcluded
            val favoriteOk = !state.showFavoritesOnly || set.name in state.favoriteSetNames
            rankOk && unlockOk && excludedOk && favoriteOk
        }
        // The search query is applied after the chip filters, and the result is the flat list of
        // set and piece entries.
        armorSetListEntries(filteredSets, state.searchQuery)
    }

    // Every entry carries its set, so a set row and its piece rows all map to the same name, and
    // distinct collapses them. These visible names are the only targets of the bulk unlock and
    // lock actions, so both actions respect the current filters and search. Both menu items are
    // disabled when nothing is visible.
    val setNames = remember(entries) {
        entries.map { it.set.name }.distinct()
    }

    MaterialBarsScaffold(
        topBar = {
            SearchTopBar(
                title = stringResource(R.string.inventory_armor_sets),
                searchQuery = state.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    InventoryActionMenu(
                        listOf(
                            InventoryMenuAction(
                                stringResource(R.string.action_unlock_all),
                                { viewModel.onUnlockAllSets(setNames) },
                                Icons.Outlined.LockOpen,
                                setNames.isNotEmpty()
                            ),
                            InventoryMenuAction(
                                stringResource(R.string.action_lock_all),
                                { showLockAllDialog = true },
                                Icons.Outlined.Lock,
                                setNames.isNotEmpty()
                            )
                        )
                    )
                },
                modifier = it
            )
        },
        filterBar = {
            ChipBar(modifier = it) {
                // Read here because stringResource is composable and cannot be called inside the
                // optionLabel lambda.
                val allLabel = stringResource(R.string.inventory_filter_all)
                // The options start with null, which stands for all ranks, followed by every
                // ArmorRank. When a rank has no display name, its raw value is shown instead.
                ChipPicker(
                    label = state.selectedRank
                        ?.let { rank -> state.rankDisplayNames[rank] }
                        ?: stringResource(R.string.qurious_rank),
                    options = listOf<ArmorRank?>(null) + ArmorRank.entries,
                    optionLabel = { rank ->
                        rank?.let { state.rankDisplayNames[it] ?: it.rawValue } ?: allLabel
                    },
                    onSelect = viewModel::onRankSelected,
                    selected = state.selectedRank != null,
                )

                // Reading labelRes through context avoids calling a composable inside optionLabel.
                // The chip shows as selected for any filter except All.
                ChipPicker(
                    label = stringResource(state.statusFilter.chipLabelRes),
                    options = EquipmentStatusFilter.entries,
                    optionLabel = { context.getString(it.labelRes) },
                    onSelect = viewModel::onStatusFilterSelected,
                    selected = state.statusFilter != EquipmentStatusFilter.All,
                )

                // The excluded-only and favorites-only chips are plain booleans in the state,
                // flipped through the view model.
                ToggleChip(stringResource(R.string.inventory_filter_excluded), state.showExcludedOnly, viewModel::onExcludedOnlyToggled)

                ToggleChip(stringResource(R.string.skills_favorites), state.showFavoritesOnly, viewModel::onFavoritesOnlyToggled)
            }
        },
          snackbarHost = { AppErrorSnackbarHost(snackbar) }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // onClick returns a navigation action for set rows and null for piece rows, so only
            // set entries open the set detail screen from the catalog. Keys come from
            // armorSetListKey, so each entry keeps its identity across filtering.
            AdaptiveCatalog(
                items = entries,
                minColumnWidth = CatalogMetrics.ArmorColumn,
                cardAt = CatalogMetrics.ArmorCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = padding.withContentSpacing(
                    bottom = 4.dp
                ),
                key = { armorSetListKey(it) },
                onClick = { entry ->
                    when (entry) {
                        is ArmorSetListEntry.SetRow -> {
                            { navigator.navigate(Route.ArmorSetDetail(entry.set.name)) }
                        }
                        is ArmorSetListEntry.PieceRow -> null
                    }
                },
            ) { entry, inCard ->
                when (entry) {
                    is ArmorSetListEntry.SetRow -> {
                        val set = entry.set
                        // inCard is passed through, and ArmorSetRow adds its own click handling
                        // and padding only when it is not shown in a card.
                        ArmorSetRow(
                            armorSet = set,
                            uiState = state,
                            onClick = { navigator.navigate(Route.ArmorSetDetail(set.name)) },
                            onFavoriteToggle = {
                                viewModel.onArmorSetFavoriteToggle(set.name)
                            },
                            onUnlockedToggle = {
                                viewModel.onArmorSetUnlockedToggle(set.name)
                            },
                            inCard = inCard,
                        )
                    }
                    is ArmorSetListEntry.PieceRow -> {
                        val armor = entry.armor
                        // Piece unlock and piece favorite are looked up by the piece's own name.
                        // Piece favorites are kept apart from set favorites in favoriteSetNames.
                        val unlocked = state.unlockedNames.contains(armor.name)
                        val favorite = state.favoriteArmorNames.contains(armor.name)
                        // isSelected carries the piece's unlocked state. The craft route is built
                        // with the fixed kind "armor" and the piece name.
                        ArmorView(
                            armor = armor,
                            modifier = Modifier.fillMaxWidth().then(
                                if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                            ),
                            isSelected = unlocked,
                            isFavorite = favorite,
                            onToggleSelected = { viewModel.onArmorUnlockToggle(armor.name) },
                            onToggleFavorite = { viewModel.onArmorFavoriteToggle(armor.name) },
                            onCraftClick = { navigator.navigate(Route.CraftDetail("armor", armor.name)) },
                        )
                    }
                }
            }

            // hasFilter is true whenever any chip is active, matching the four conditions used to
            // build entries.
            ListOverlay(
                isEmpty = entries.isEmpty(),
                isLoaded = !state.isLoading,
                query = state.searchQuery,
                hasFilter = state.selectedRank != null || state.statusFilter != EquipmentStatusFilter.All || state.showExcludedOnly || state.showFavoritesOnly,
                emptyMessage = stringResource(R.string.inventory_no_armor_sets),
                emptyIcon = { Icon(Icons.Outlined.Lock, contentDescription = null) },
            )
        }
    }

    // Confirming hides the dialog and then locks every set in setNames as computed in the current
    // composition. Unlock all, by contrast, runs without asking.
    if (showLockAllDialog) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { showLockAllDialog = false },
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = {
                    showLockAllDialog = false
                    viewModel.onLockAllSets(setNames)
                }) { Text(stringResource(R.string.action_lock_all)) }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = { showLockAllDialog = false }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(stringResource(R.string.action_lock_all)) }
        )
    }
}

/**
 * Renders one set: a header with the partial-unlock marker and the unlock and favorite actions,
 * then one icon per armor part.
 */
@Composable
fun ArmorSetRow(
    armorSet: ArmorSet,
    uiState: ArmorSetListUiState,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    onUnlockedToggle: () -> Unit,
    inCard: Boolean = false
) {
    // The same derivation as in the filter in ArmorSetList, so the marker shown here agrees with
    // what the excluded-only chip selects.
    val parts = uiState.armorsBySetName[armorSet.name].orEmpty()
    val unlocked = parts.any { it.name in uiState.unlockedNames }
    // 部分解锁：至少一件已解锁，且仍有未解锁的部件。
    val hasExcluded = unlocked && parts.any { it.name !in uiState.unlockedNames }

    // Inside a card, the row adds neither clickable nor padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (inCard) Modifier else Modifier.clickable(onClick = onClick))
            .then(if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AdaptiveContentHeader(
            title = armorSet.localizedName,
            actions = {
                if (hasExcluded) {
                    // The keep-off icon marks a partially unlocked set, which is the same
                    // condition the excluded-only filter uses.
                    Icon(
                        painterResource(R.drawable.keep_off_24px),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
                EquipmentActions(
                    armorSet.localizedName,
                    stringResource(R.string.inventory_filter_unlocked),
                    unlocked,
                    onUnlockedToggle,
                    armorSet.name in uiState.favoriteSetNames,
                    onFavoriteToggle,
                    false,
                    null,
                    null
                )
            }
        )
        Row(
            modifier = Modifier.padding(start = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Loops over every ArmorPart in enum order, so each slot keeps a fixed position even
            // when the set has no piece for it. find takes the first piece that matches the part.
            ArmorPart.entries.forEach { part ->
                val partArmor = parts.find { it.part == part }
                ArmorSetPartIcon(
                    part = part,
                    isMissing = partArmor == null,
                    isExcluded = partArmor != null && unlocked && partArmor.name !in uiState.unlockedNames
                )
            }
            // The weighted spacer takes up the width that remains after the icons.
            Spacer(Modifier.weight(weight = 1f))
        }
    }
}

/**
 * Draws one part slot: the icon is dimmed when the set lacks that part, and a keep-off badge is
 * laid over it when the piece is locked in a partially unlocked set.
 */
@Composable
private fun ArmorSetPartIcon(
    part: ArmorPart,
    isMissing: Boolean,
    isExcluded: Boolean,
) {
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A missing part stays in place but is drawn at 0.38 alpha, so the slot layout does not
        // shift.
        ArmorPartIcon(
            part = part,
            modifier = Modifier.alpha(if (isMissing) 0.38f else 1f),
            size = 32.dp,
        )
        if (isExcluded) {
            // The badge is aligned to the top-right corner and then pushed 6 dp right and 6 dp up,
            // so it overlaps the corner of the 32 dp box.
            Icon(
                painterResource(R.drawable.keep_off_24px),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(6.dp, (-6).dp)
                    .size(16.dp)
            )
        }
    }
}
