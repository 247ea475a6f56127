/*
 * Builds the inventory tab screen, which shows either grouped search hits or a scrollable list of
 * category rows with counts that navigate to each category's list. It collects state from seven
 * category list view models plus search, bulk lock/unlock and backup view models. A shared
 * snackbar host reports lock/unlock results, backup export and import results, and load errors
 * from the list view models, each through its own LaunchedEffect collector. The top-bar overflow
 * menu opens the lock-all confirmation, the system document pickers for import and export, and
 * settings. Import takes two steps: the picked file is previewed first, and the pending summary it
 * yields drives a dialog offering cancel, merge or replace.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.NavigationRow
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every view model defaults to hiltViewModel(), so callers normally pass nothing; the parameters
 * let a caller supply its own instances instead.
 */
@Composable
fun InventoryView(
    armorVm: ArmorSetListViewModel = hiltViewModel(),
    weaponVm: WeaponListViewModel = hiltViewModel(),
    charmVm: CharmListViewModel = hiltViewModel(),
    decorationVm: DecorationListViewModel = hiltViewModel(),
    rampageDecorationVm: RampageDecorationListViewModel = hiltViewModel(),
    augmentedVm: AugmentedWeaponListViewModel = hiltViewModel(),
    quriousArmorVm: QuriousArmorListViewModel = hiltViewModel(),
    actionsVm: InventoryActionsViewModel = hiltViewModel(),
    backupVm: BackupViewModel = hiltViewModel(),
    searchVm: InventorySearchViewModel = hiltViewModel(),
) {
    // The navigator comes from a composition local rather than a parameter, so every row and menu
    // item below navigates through whatever navigator an ancestor provided.
    val controller = LocalNavigator.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and the
    // `by` delegate makes each read a tracked State read, so a new emission recomposes the screen.
    val armorState by armorVm.uiState.collectAsStateWithLifecycle()
    val weaponState by weaponVm.uiState.collectAsStateWithLifecycle()
    val charmState by charmVm.uiState.collectAsStateWithLifecycle()
    val decorationState by decorationVm.uiState.collectAsStateWithLifecycle()
    val rampageState by rampageDecorationVm.uiState.collectAsStateWithLifecycle()
    val augmentedState by augmentedVm.uiState.collectAsStateWithLifecycle()
    val quriousArmorState by quriousArmorVm.uiState.collectAsStateWithLifecycle()
    val searchState by searchVm.uiState.collectAsStateWithLifecycle()
    // Non-null while a previewed import awaits the user's choice; it alone controls whether the
    // import dialog at the bottom is shown.
    val pendingImport by backupVm.pendingImport.collectAsStateWithLifecycle()
    // One host is shared by every collector below; showSnackbar suspends until its snackbar is
    // dismissed, and concurrent callers wait their turn, so messages from different sources are
    // shown one after another.
    val snackbarState = remember { SnackbarHostState() }

    // Plain remember, not rememberSaveable, so the open menu and both confirmation dialogs close
    // again after a configuration change.
    var menuExpanded by remember { mutableStateOf(false) }
    var showUnlockAllDialog by remember { mutableStateOf(false) }
    var showLockAllDialog by remember { mutableStateOf(false) }

    // Resolved here because stringResource is composable and cannot be called inside the menu
    // item's onClick lambda where the name is used.
    val exportFilename = stringResource(R.string.backup_export_filename)
    // CreateDocument takes the suggested file name as its launch input; the callback gets null
    // when the user backs out of the picker, which the let skips.
    val exportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream"),
    ) { uri ->
        uri?.let { backupVm.exportTo(it) }
    }
    // The picked file is only previewed here; nothing is imported until the user confirms in the
    // pending-import dialog.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { backupVm.preview(it) }
    }

    // Both messages are resolved during composition because the collector coroutine below runs
    // outside composition and cannot call stringResource.
    val unlockAllDone = stringResource(R.string.inventory_unlock_all_done)
    val lockAllDone = stringResource(R.string.inventory_lock_all_done)
    // Keyed on the view model instance, so the collector survives recompositions and restarts only
    // if a different instance is supplied; each event is shown before the next one is collected,
    // keeping them in order.
    LaunchedEffect(actionsVm) {
        actionsVm.events.collect { event ->
            snackbarState.showSnackbar(
                when (event) {
                    is InventoryActionEvent.ShowError -> event.error.message
                    InventoryActionEvent.UnlockAllComplete -> unlockAllDone
                    InventoryActionEvent.LockAllComplete -> lockAllDone
                },
            )
        }
    }

    // Resolved in composition for the same reason as the lock and unlock messages: the backup
    // collector cannot call stringResource.
    val exportDone = stringResource(R.string.backup_export_done)
    val importDone = stringResource(R.string.backup_import_done)
    // Mirrors the actions collector: one snackbar per backup event, shown in arrival order.
    LaunchedEffect(backupVm) {
        backupVm.events.collect { event ->
            snackbarState.showSnackbar(
                when (event) {
                    is BackupEvent.ShowError -> event.error.message
                    BackupEvent.ExportComplete -> exportDone
                    BackupEvent.ImportComplete -> importDone
                },
            )
        }
    }

    // Keyed on the view model instances, not their states, so state changes do not restart the
    // effect; the lambdas capture the State delegates, so each snapshotFlow sees new state through
    // snapshot reads instead.
    LaunchedEffect(
        weaponVm,
        armorVm,
        charmVm,
        decorationVm,
        rampageDecorationVm,
        augmentedVm,
        quriousArmorVm,
    ) {
        // coroutineScope gives launchIn a parent, so the seven flows run concurrently as children
        // and are all cancelled together when the effect leaves composition.
        coroutineScope {
            // snapshotFlow emits a new pair whenever it differs from the previous one by equals.
            // If the state is still loading, no snackbar appears even when an error message is
            // present; once loading has finished, a set message is shown.
            snapshotFlow { weaponState to weaponState.error?.message }
                .onEach { (state, error) ->
                    if (!state.isLoading && error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // Same rule as weapons: an armor error is shown only once loading has finished.
            snapshotFlow { armorState to armorState.error?.message }
                .onEach { (state, error) ->
                    if (!state.isLoading && error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // Same rule for charms: an error is reported only when the state is not loading.
            snapshotFlow { charmState to charmState.error?.message }
                .onEach { (state, error) ->
                    if (!state.isLoading && error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // This flow ignores the state half of the pair, so a decoration error is shown as soon
            // as its message is set, whatever else the state holds.
            snapshotFlow { decorationState to decorationState.error?.message }
                .onEach { (_, error) ->
                    if (error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // Like decorations, the rampage flow checks only the error message.
            snapshotFlow { rampageState to rampageState.error?.message }
                .onEach { (_, error) ->
                    if (error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // The augmented weapon flow waits for loading to finish before reporting, like
            // weapons, armor and charms.
            snapshotFlow { augmentedState to augmentedState.error?.message }
                .onEach { (state, error) ->
                    if (!state.isLoading && error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
            // The qurious armor flow follows the same not-loading rule as the augmented weapon
            // flow.
            snapshotFlow { quriousArmorState to quriousArmorState.error?.message }
                .onEach { (state, error) ->
                    if (!state.isLoading && error != null) {
                        snackbarState.showSnackbar(error)
                    }
                }
                .launchIn(this)
        }
    }

    // These labels are resolved in composition and handed to the search as the display names of
    // its result groups.
    val weaponsLabel = stringResource(R.string.inventory_weapons)
    val armorSetsLabel = stringResource(R.string.inventory_armor_sets)
    val charmsLabel = stringResource(R.string.inventory_charms)
    val decorationsLabel = stringResource(R.string.inventory_decorations)
    val rampageDecorationsLabel = stringResource(R.string.inventory_rampage_decorations)
    val quriousWeaponsLabel = stringResource(R.string.inventory_qurious_weapons)
    val quriousArmorsLabel = stringResource(R.string.inventory_qurious_armors)
    val labels = InventorySearchGroupLabels(
        weapons = weaponsLabel,
        armorSets = armorSetsLabel,
        charms = charmsLabel,
        decorations = decorationsLabel,
        rampageDecorations = rampageDecorationsLabel,
        quriousWeapons = quriousWeaponsLabel,
        quriousArmors = quriousArmorsLabel,
    )
    val catalog = searchState.catalog
    // Hits are recomputed only when the catalog, the dynamic data, the applied query or the labels
    // change. While the catalog is still null the list stays empty, and the results view receives
    // catalogReady = false to tell that case apart from a query with no matches.
    val searchHits = remember(catalog, searchState.dynamic, searchState.applied, labels) {
        if (catalog == null) emptyList()
        else inventorySearchHits(catalog, searchState.dynamic, searchState.applied, labels)
    }
    // Search mode depends on the applied query, not the draft shown in the top bar, and a query
    // that normalizes to empty keeps the category list on screen.
    val isSearching = normalizeSearchQuery(searchState.applied).isNotEmpty()

    // Counting rules differ by category. Weapons count unlocked names, while armor counts sets
    // with at least one unlocked piece; for a set of pieces A, B and C where only B is unlocked,
    // the set adds 1, and a set with no unlocked pieces adds 0.
    val weaponCount = weaponState.unlockedNames.size
    val armorCount = armorState.armorsBySetName.values.count { armors ->
        armors.any { armorState.unlockedNames.contains(it.name) }
    }
    // Charms, augmented weapons and qurious armors count every entry in their lists, with no
    // unlocked check.
    val charmCount = charmState.charms.size
    // Only entries with a positive amount count: counts {x=2, y=0, z=1} give 2.
    val decorationCount = decorationState.counts.count { it.value > 0 }
    val rampageCount = rampageState.counts.count { it.value > 0 }
    val augmentedWeaponCount = augmentedState.augmentedWeapons.size
    val quriousArmorCount = quriousArmorState.quriousArmors.size

    // The scaffold's top bar receives a modifier from the scaffold, which is passed to
    // SearchTopBar; the bar edits the draft query through the search view model.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.tab_inventory),
                searchQuery = searchState.draft,
                onSearchQueryChange = searchVm::onSearchQueryChange,
                modifier = barModifier,
                placeholder = stringResource(R.string.inventory_search_placeholder),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    IconButton(onClick = { menuExpanded = true }) {
                        // This button only opens the menu; each menu item below closes it again
                        // before acting.
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = stringResource(R.string.action_more_options),
                        )
                    }
                    PebbleDropdownMenu(
                        expanded = menuExpanded,
                        onDismissRequest = { menuExpanded = false },
                    ) {
                        // Choosing lock all only raises the confirmation dialog; the bulk action
                        // runs when that dialog is confirmed.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.action_lock_all)) },
                            onClick = {
                                menuExpanded = false
                                showLockAllDialog = true
                            },
                            leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                        )
                        // The picker is limited to the octet-stream MIME type, matching the type
                        // the export writes.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.backup_import)) },
                            onClick = {
                                menuExpanded = false
                                importLauncher.launch(arrayOf("application/octet-stream"))
                            },
                            leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
                        )
                        // The suggested name is the resolved string plus the .redgaugerise
                        // extension, so a resource resolving to "backup" proposes
                        // "backup.redgaugerise".
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.backup_export)) },
                            onClick = {
                                menuExpanded = false
                                exportLauncher.launch("$exportFilename.redgaugerise")
                            },
                            leadingIcon = { Icon(Icons.Default.Share, contentDescription = null) },
                        )
                        // Settings is reached only from this menu; it navigates through the same
                        // navigator as the rows.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.common_settings)) },
                            onClick = {
                                menuExpanded = false
                                controller.navigate(Route.Settings)
                            },
                            leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
                        )
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarState) },
        content = { contentPadding ->
            if (isSearching) {
                // Each category's view model and state are passed through together with the hits.
                InventorySearchResults(
                    hits = searchHits,
                    catalogReady = searchState.catalog != null,
                    appliedQuery = searchState.applied,
                    contentPadding = contentPadding,
                    weaponVm = weaponVm,
                    weaponState = weaponState,
                    armorVm = armorVm,
                    armorState = armorState,
                    charmVm = charmVm,
                    charmState = charmState,
                    decorationVm = decorationVm,
                    decorationState = decorationState,
                    rampageDecorationVm = rampageDecorationVm,
                    rampageState = rampageState,
                    augmentedVm = augmentedVm,
                    augmentedState = augmentedState,
                    quriousArmorVm = quriousArmorVm,
                    quriousArmorState = quriousArmorState,
                )
            } else {
                // verticalScroll is applied before padding, so the scaffold's padding sits inside
                // the scrolling content and scrolls with it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The leading spacer plus the column's 8dp spacing sets the gap above the
                    // section.
                    Spacer(modifier = Modifier.size(8.dp))
                    Section(
                        header = {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 32.dp, end = 24.dp, bottom = 4.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Like lock all, this only raises a confirmation dialog; nothing
                                // is unlocked until it is confirmed.
                                TextButton(onClick = { showUnlockAllDialog = true }) {
                                    Text(stringResource(R.string.action_unlock_all))
                                }
                            }
                        },
                        content = {
                            item {
                                // Every row navigates to its category's list route and shows the
                                // count computed above.
                                InventoryRow(
                                    label = stringResource(R.string.inventory_weapons),
                                    count = weaponCount,
                                    onClick = { controller.navigate(Route.WeaponList) },
                                    iconRes = R.drawable.ic_great_sword,
                                )
                            }
                            item {
                                InventoryRow(
                                    label = stringResource(R.string.inventory_armor_sets),
                                    count = armorCount,
                                    onClick = { controller.navigate(Route.ArmorSetList) },
                                    iconRes = R.drawable.ic_armor_set,
                                )
                            }
                            item {
                                // The charms row shows the full list size computed above.
                                InventoryRow(
                                    label = stringResource(R.string.inventory_charms),
                                    count = charmCount,
                                    onClick = { controller.navigate(Route.CharmList) },
                                    iconRes = R.drawable.ic_charm,
                                )
                            }
                            item {
                                // The decorations and rampage decorations rows use the same
                                // drawable.
                                InventoryRow(
                                    label = stringResource(R.string.inventory_decorations),
                                    count = decorationCount,
                                    onClick = { controller.navigate(Route.DecorationList) },
                                    iconRes = R.drawable.ic_decoration1,
                                )
                            }
                            item {
                                InventoryRow(
                                    label = stringResource(R.string.inventory_rampage_decorations),
                                    count = rampageCount,
                                    onClick = { controller.navigate(Route.RampageDecorationList) },
                                    iconRes = R.drawable.ic_decoration1,
                                )
                            }
                            item {
                                // Passing empty iconContent overrides any icon resource, so this
                                // row and the qurious armor row render an empty leading slot. This
                                // row shows the augmented weapon count and opens the qurious
                                // weapon list.
                                InventoryRow(
                                    label = stringResource(R.string.inventory_qurious_weapons),
                                    count = augmentedWeaponCount,
                                    onClick = { controller.navigate(Route.QuriousWeaponList) },
                                    iconContent = {},
                                )
                            }
                            item {
                                // The qurious armor row also passes empty iconContent and shows
                                // the qurious armor list size.
                                InventoryRow(
                                    label = stringResource(R.string.inventory_qurious_armors),
                                    count = quriousArmorCount,
                                    onClick = { controller.navigate(Route.QuriousArmorList) },
                                    iconContent = {},
                                )
                            }
                        },
                    )
                    // The trailing spacer leaves room below the last row when scrolled to the end.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        },
    )

    // Each confirm button clears its flag before calling the view model, so the dialog closes at
    // once; the outcome comes back later as an event, which the actions collector above shows as a
    // snackbar.
    if (showUnlockAllDialog) {
        AlertDialog(
            onDismissRequest = { showUnlockAllDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showUnlockAllDialog = false
                    actionsVm.onUnlockAllClick()
                }) {
                    Text(stringResource(R.string.action_unlock_all))
                }
            },
            dismissButton = {
                TextButton(onClick = { showUnlockAllDialog = false }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(stringResource(R.string.inventory_unlock_all_title)) },
            text = { Text(stringResource(R.string.inventory_unlock_all_message)) },
        )
    }

    // Same shape as the unlock dialog, calling onLockAllClick on confirm.
    if (showLockAllDialog) {
        AlertDialog(
            onDismissRequest = { showLockAllDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showLockAllDialog = false
                    actionsVm.onLockAllClick()
                }) {
                    Text(stringResource(R.string.action_lock_all))
                }
            },
            dismissButton = {
                TextButton(onClick = { showLockAllDialog = false }) {
                    Text(stringResource(R.string.action_cancel))
                }
            },
            title = { Text(stringResource(R.string.inventory_lock_all_title)) },
            text = { Text(stringResource(R.string.inventory_lock_all_message)) },
        )
    }

    // No local flag is kept: the dialog stays until the view model clears pendingImport. Outside
    // taps and the cancel button both call cancelImport, and completion is reported through the
    // ImportComplete event.
    pendingImport?.let { summary ->
        AlertDialog(
            onDismissRequest = { backupVm.cancelImport() },
            confirmButton = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextButton(onClick = { backupVm.cancelImport() }) {
                        Text(stringResource(R.string.action_cancel))
                    }
                    // The weighted spacer keeps cancel at the start and pushes merge and replace
                    // to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // confirmImport(false) backs the merge button and confirmImport(true) backs
                    // the replace button.
                    TextButton(onClick = { backupVm.confirmImport(false) }) {
                        Text(stringResource(R.string.action_merge))
                    }
                    TextButton(onClick = { backupVm.confirmImport(true) }) {
                        Text(stringResource(R.string.action_replace))
                    }
                }
            },
            title = { Text(stringResource(R.string.backup_import)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each line fills a formatted string with one count from the preview summary,
                    // so the user sees what the file holds before choosing.
                    Text(stringResource(R.string.backup_count_builds, summary.buildCount))
                    Text(stringResource(R.string.backup_count_searches, summary.savedSearchCount))
                    Text(stringResource(R.string.backup_count_efa, summary.efaConfigCount))
                    Text(stringResource(R.string.backup_count_inventory, summary.inventoryItemCount))
                }
            },
        )
    }
}

/**
 * Wraps NavigationRow and shows the count as its value text. When both icon forms are given,
 * iconContent wins over iconRes; with neither, the leading slot stays empty.
 */
@Composable
private fun InventoryRow(
    label: String,
    count: Int,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int? = null,
    iconContent: @Composable (() -> Unit)? = null,
) {
    NavigationRow(
        label = label,
        onClick = onClick,
        value = count.toString(),
        leadingContent = {
            if (iconContent != null) {
                iconContent()
            } else if (iconRes != null) {
                // Shown at a fixed 24dp and untinted, so the drawable's own colors appear.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    // Keep the drawable's own colors instead of tinting it.
                    tint = Color.Unspecified,
                )
            }
        },
    )
}
