/*
 * Renders the search form screen around a SearchViewModel. It collects the view model's UI state,
 * shows a top bar with a search or stop button and an overflow menu, and shows a form that is
 * either a narrow column of sections or a wide grid of cards. Picker screens are opened by writing
 * a "_seed" entry into this back stack entry's savedStateHandle and then navigating. Their answers
 * come back under "picker_*" keys, and LaunchedEffects decode those answers, remove the keys and
 * pass the values to the view model. Dialog flags and name text live in remembered MutableState
 * objects created in SearchView and passed down, so the menu and callbacks can open dialogs by
 * writing to them.
 */
package com.mivono.redgaugerise.ui.search

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.ExportSearch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivono.pebble.CapsuleButton
import com.mivono.pebble.InlineActionRow
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.NavigationRow
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Picker
import com.mivono.pebble.Section
import com.mivono.pebble.SectionItemRole
import com.mivono.pebble.Stepper
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.CardGrid
import com.mivono.redgaugerise.ui.components.CatalogCard
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.components.RenameDialog
import com.mivono.redgaugerise.ui.components.SkillNameText
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.WeaponTypePicker
import com.mivono.redgaugerise.ui.components.catalogUsesCards
import com.mivono.redgaugerise.ui.components.iconRes
import com.mivono.redgaugerise.ui.components.labelRes
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Screen entry point. It reads the state through the `state` delegate for its own logic, but
 * passes the State object itself down, so children and click lambdas read the value current at the
 * moment they run rather than the value captured when they were built.
 */
@Composable
fun SearchView(backStackEntry: NavBackStackEntry, viewModel: SearchViewModel = hiltViewModel()) {
    // The State object is kept alongside the delegate because searchUiState(uiState) is read
    // inside callbacks, well after this composition has run.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    // A single remembered host is shared by the SnackbarHost in the scaffold and by the event
    // collector, so messages from the collector appear in that host.
    val snackbarState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current

    // Prevents a second automatic opening while this composable stays in composition. It is a
    // plain remember, so it resets when the screen leaves composition; after that, the flag
    // persisted by markSearchTutorialShown is what stops a repeat.
    val didAutoOpenSearchTutorial = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once each time SearchView enters composition. The tutorial is
    // marked as shown before navigating, so it is recorded even if the user leaves the tutorial
    // right away.
    LaunchedEffect(Unit) {
        // The tutorial opens only when both checks pass: it has not been opened in this
        // composition and the stored preference says it was never shown.
        if (!didAutoOpenSearchTutorial.value && !viewModel.didShowSearchTutorial()) {
            didAutoOpenSearchTutorial.value = true
            viewModel.markSearchTutorialShown()
            // The preference is written on Dispatchers.IO; navigation must run on the main thread.
            withContext(Dispatchers.Main) { navigator.navigate(Route.SearchTutorial) }
        }
    }

        // The context is only passed to the top bar, where the share action needs it.
        val context = LocalContext.current

        // Each dialog flag and text field is kept as a MutableState object and also as a delegate.
        // The objects are handed to the top bar, the menu and the event collector, and their
        // writes come back here through the delegates and trigger recomposition.
        val showSaveDialogState = remember { mutableStateOf(false) }
        var showSaveDialog by showSaveDialogState
        val saveNameState = remember { mutableStateOf("") }
        var saveName by saveNameState
        val showRenameDialogState = remember { mutableStateOf(false) }
        var showRenameDialog by showRenameDialogState
        val renameNameState = remember { mutableStateOf("") }
        var renameName by renameNameState
        val showOverflowMenu = remember { mutableStateOf(false) }
        val showEfaHelpDialogState = remember { mutableStateOf(false) }
        var showEfaHelpDialog by showEfaHelpDialogState

        // 名称重复判定：保存时同名即冲突；重命名时排除当前搜索自身。
        val trimmedSaveName = saveName.trim()
        // savedSearchNames maps a name to the id of the saved search that uses it. The lookup uses
        // the trimmed text, so typing "Rush " looks up "Rush".
        val saveNameConflictId = state.savedSearchNames[trimmedSaveName]
        // A blank or whitespace-only name never counts as taken, so the dialog shows no conflict
        // until some text is typed.
        val saveNameTaken = trimmedSaveName.isNotEmpty() && saveNameConflictId != null
        val trimmedRenameName = renameName.trim()
        val renameNameConflictId = state.savedSearchNames[trimmedRenameName]
        // When renaming, a match that is the current search itself is not a conflict. Renaming a
        // saved search "A" to "A" is allowed, while renaming it to another saved search's name is
        // flagged.
        val renameNameTaken = trimmedRenameName.isNotEmpty() && renameNameConflictId != null &&
            renameNameConflictId != state.currentSearchId

        // A search counts as constrained only if at least one of these four lists is non-empty.
        // Weapon type, gender, EFA config and manual locks alone do not count. This flag enables
        // the search button and the share item.
        val hasHardConstraints = state.targetSkillLevels.isNotEmpty() ||
            state.targetRampageSkills.isNotEmpty() ||
            state.resistanceRequirements.isNotEmpty() ||
            state.emptySlotRequirements.isNotEmpty()

        // The canSave, canSaveAs and canRename flags from this object control which overflow menu
        // items are enabled.
        val actions = state.documentActions()
        // These strings are resolved here, during composition, because the event collector and the
        // non-composable helpers below cannot call stringResource themselves.
        val noBuildsFoundText = stringResource(R.string.search_no_builds_found)
        val nameTakenText = stringResource(R.string.common_name_taken)
        val noneText = stringResource(R.string.common_none)
        val efaEntryTitle = stringResource(R.string.efa_editor_title)
        // Builds a label for every ResistanceType on each recomposition. Rows fall back to the
        // enum name if a type is missing from this map.
        val resLabels = ResistanceType.entries.associateWith { stringResource(it.labelRes()) }

        // Each value below is treated as null until a picker writes a string under its key. Every
        // key here has a matching LaunchedEffect further down that consumes it.
        val targetSkillsResult = rememberPickerStringResult(backStackEntry, "picker_target_skills")
        val targetRampageSkillResult = rememberPickerStringResult(backStackEntry, "picker_target_rampage_skill")
        val weaponLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_weapon_locks")
        val armorLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_armor_locks")
        val charmLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_charm_locks")
        val efaConfigResult = rememberPickerStringResult(backStackEntry, "picker_efa_config")

    // Runs again only when the back stack entry changes. The id is removed before it is parsed, so
    // it is used once even if it is not a valid UUID, and a malformed id is dropped without
    // loading anything.
    LaunchedEffect(backStackEntry) {
            val handle = backStackEntry.savedStateHandle
            handle.get<String>("loaded_search_id")?.let { idStr ->
                handle.remove<String>("loaded_search_id")
                idStr.runCatching { UUID.fromString(this) }.getOrNull()?.let { viewModel.onLoadSaved(it) }
            }
        }

        // Keyed on the returned value, so each new build id starts the effect again. The key is
        // removed first, then the id is parsed; a string that is not a UUID is discarded without
        // reaching onPickedBuild.
        val pickedBuildId = rememberPickerStringResult(backStackEntry, "picked_build_id")
    LaunchedEffect(pickedBuildId) {
            val idStr = pickedBuildId ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picked_build_id")
            idStr.runCatching { UUID.fromString(this) }.getOrNull()?.let { viewModel.onPickedBuild(it) }
        }
    // Runs once per entry into composition and lets the view model use any build search request it
    // is holding.
    LaunchedEffect(Unit) {
            viewModel.consumePendingBuildSearch()
        }
    // An empty string means the picker cleared the selection and becomes null. A non-empty string
    // that does not parse also becomes null: "" becomes null, and "abc" also becomes null.
    LaunchedEffect(efaConfigResult) {
            val value = efaConfigResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_efa_config")
            viewModel.onEFAConfigChange(if (value.isEmpty()) null else value.runCatching { UUID.fromString(this) }.getOrNull())
        }
    // Both the result key and the seed key are removed before decoding. A payload that fails to
    // decode as a list of CompactSkillLevel is therefore thrown away, and the current target
    // skills stay unchanged.
    LaunchedEffect(targetSkillsResult) {
            val raw = targetSkillsResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_target_skills")
            backStackEntry.savedStateHandle.remove<String>("picker_target_skills_seed")
            val names = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(CompactSkillLevel.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.applyTargetSkillNames(names)
        }
    // The rampage skill picker returns a single plain name. It is passed on without decoding, and
    // its seed is cleared the same way as the others.
    LaunchedEffect(targetRampageSkillResult) {
            val raw = targetRampageSkillResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_target_rampage_skill")
            backStackEntry.savedStateHandle.remove<String>("picker_target_rampage_skill_seed")
            viewModel.applyTargetRampageSkillName(raw)
        }
    // Weapon locks come back as a JSON list of ids, the same shape that openWeaponPicker writes as
    // the seed.
    LaunchedEffect(weaponLocksResult) {
            val raw = weaponLocksResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_manual_weapon_locks")
            backStackEntry.savedStateHandle.remove<String>("picker_manual_weapon_locks_seed")
            val names = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(String.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.applyManualWeaponLockIds(names)
        }
    // Armor locks come back as full ManualArmorLock objects rather than ids, matching the seed
    // that openArmorPicker writes.
    LaunchedEffect(armorLocksResult) {
            val raw = armorLocksResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_manual_armor_locks")
            backStackEntry.savedStateHandle.remove<String>("picker_manual_armor_locks_seed")
            val locks = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(ManualArmorLock.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.onManualArmorLocksChange(locks)
        }
    // Charm locks come back as a list of names. The ids used for weapons are not involved here.
    LaunchedEffect(charmLocksResult) {
            val raw = charmLocksResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_manual_charm_locks")
            backStackEntry.savedStateHandle.remove<String>("picker_manual_charm_locks_seed")
            val names = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(String.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.applyManualCharmNames(names)
        }

        // 处理 ViewModel 发出的一次性事件。
        LaunchedEffect(viewModel) {
            // The collector lives as long as this view model instance, and each event is handled
            // once here.
            viewModel.events.collect(
                SearchEventCollector(snackbarState, navigator, noBuildsFoundText, nameTakenText, showSaveDialogState)
            )
        }

        // The scaffold gives the top bar a modifier and gives the content its insets. canShare is
        // given the same hasHardConstraints value that gates searching.
        MaterialBarsScaffold(
            topBar = { topBarModifier ->
                SearchViewTopBar(
                    uiState = uiState,
                    viewModel = viewModel,
                    hasHardConstraints = hasHardConstraints,
                    menuExpanded = showOverflowMenu,
                    docActions = actions,
                    navController = navigator,
                    context = context,
                    canShare = hasHardConstraints,
                    newNameText = saveNameState,
                    showNewDialog = showSaveDialogState,
                    renameText = renameNameState,
                    showRenameDialog = showRenameDialogState,
                    barModifier = topBarModifier,
                )
            },
            snackbarHost = { SnackbarHost(snackbarState) },
        ) { inner ->
            SearchViewContent(
                model = viewModel,
                controller = navigator,
                entry = backStackEntry,
                noneText = noneText,
                efaConfigTitle = efaEntryTitle,
                resistanceLabels = resLabels,
                uiState = uiState,
                showEfaHelp = showEfaHelpDialogState,
                contentPadding = inner,
            )
        }

        // About EFA configs, opened from the EFA config row.
        if (showEfaHelpDialog) {
            // Tapping outside the dialog and pressing OK both clear the same flag. Nothing else
            // happens when it closes.
            AlertDialog(
                onDismissRequest = { showEfaHelpDialog = false },
                icon = aboutIcon,
                text = comparesText,
                confirmButton = {
                    TextButton(onClick = { showEfaHelpDialog = false }, content = okText)
                },
            )
        }

        // 从已有配装带入搜索条件前的确认。
        state.seedAwaitingConfirm?.let {
            // Shown for as long as seedAwaitingConfirm is non-null. Tapping outside cancels the
            // seed, exactly as the dismiss button does. Both button actions are remembered per
            // view model, so their onClick objects stay the same across recompositions.
            AlertDialog(
                onDismissRequest = { viewModel.onCancelBuildSearchSeed() },
                confirmButton = {
                    TextButton(onClick = remember(viewModel) { ConfirmBuildSeedAction(viewModel) }, content = startText)
                },
                dismissButton = {
                    TextButton(onClick = remember(viewModel) { CancelBuildSeedAction(viewModel) }, content = cancelText)
                },
                title = startNewSearchTitleText,
                text = startNewSearchMessageText,
            )
        }

        // 保存当前搜索配置。
        if (showSaveDialog) {
            // The confirm callback passes the dialog's boolean and the current saveNameState to
            // onSaveConfirmed. This path does not clear showSaveDialog itself; that flag is also
            // handed to the event collector.
            NamedSaveDialog(
                title = stringResource(R.string.search_save_search),
                name = saveName,
                nameTaken = saveNameTaken,
                onNameChange = { saveName = it },
                onDismiss = { showSaveDialog = false },
                onConfirm = { confirmed ->
                    onSaveConfirmed(viewModel, saveNameState, confirmed)
                }
            )
        }

        // 重命名当前已保存的搜索。
        if (showRenameDialog) {
            // Confirming calls the rename on the view model and then always closes the dialog,
            // whatever the result.
            RenameDialog(
                title = stringResource(R.string.action_rename),
                name = renameName,
                nameTaken = renameNameTaken,
                onNameChange = { renameName = it },
                onDismiss = { showRenameDialog = false },
                onConfirm = { onRenameConfirmed(viewModel, renameNameState, showRenameDialogState) }
            )
        }
}

/**
 * Closes the menu before resetting, so the menu is already gone when the reset form recomposes.
 */
private fun resetSearch(model: SearchViewModel, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    model.onResetSearch()
}

// Read and write helpers for the screen's remembered state.
private fun readFlag13(state: MutableState<Boolean>) = state.value

/**
 * Used by the rename menu item to open the rename dialog.
 */
private fun writeShowRenameDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag7(state: MutableState<Boolean>) = state.value

/**
 * Internal rather than private. It is used by the "Save as" item and by saveAsMenuAction to open
 * the name dialog.
 */
internal fun writeShowNewDialog(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag3(state: MutableState<Boolean>) = state.value

private fun writeFlag4(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readText10(state: MutableState<String>) = state.value

private fun readText16(state: MutableState<String>) = state.value

/**
 * This and writeMenuExpanded are the only way the overflow menu's flag is read and written. The
 * top bar opens the menu with them, and every menu action closes it with them.
 */
private fun readMenuExpanded(state: MutableState<Boolean>) = state.value

private fun writeMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag22(state: MutableState<Boolean>) = state.value

private fun writeFlag23(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** Top bar of the search screen: title, search button and overflow menu. */
@Composable
internal fun SearchViewTopBar(
    uiState: State<SearchUiState>,
    viewModel: SearchViewModel,
    hasHardConstraints: Boolean,
    menuExpanded: MutableState<Boolean>,
    docActions: SearchDocumentActions,
    navController: NavHostController,
    context: Context,
    canShare: Boolean,
    newNameText: MutableState<String>,
    showNewDialog: MutableState<Boolean>,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
    barModifier: Modifier,
) {
    // While a search runs, the title shows elapsed time and the number of results found so far;
    // for example, 125 seconds with 3 results gives "02:05 (3)". When no search is running, it
    // shows the saved name, or the untitled string if there is none.
    val title = if (searchUiState(uiState).isSearching) {
        searchProgressTitle(
            searchUiState(uiState).searchElapsedSeconds,
            searchUiState(uiState).resultsFoundDuringSearch,
        )
    } else {
        searchUiState(uiState).currentSearchName ?: stringResource(R.string.common_untitled)
    }
    // The bar modifier goes to the top bar itself, not to the actions.
    PebbleTopBar(
        title = title,
        modifier = barModifier,
        actions = {
            SearchViewTopBarActions(
                uiState, viewModel, hasHardConstraints, menuExpanded, docActions, navController, context,
                canShare, newNameText, showNewDialog, renameText, showRenameDialog,
            )
        },
    )
}

/**
 * A RowScope extension, so it can only be placed in the top bar's actions row. It shows the
 * search/stop button, the saving spinner, and the overflow button together with its menu.
 */
@Composable
private fun RowScope.SearchViewTopBarActions(
    uiState: State<SearchUiState>,
    viewModel: SearchViewModel,
    hasHardConstraints: Boolean,
    menuExpanded: MutableState<Boolean>,
    docActions: SearchDocumentActions,
    navController: NavHostController,
    context: Context,
    canShare: Boolean,
    newNameText: MutableState<String>,
    showNewDialog: MutableState<Boolean>,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
) {
    // While a search runs, this button stops it. Once stopping has been requested, the label
    // changes and the button is disabled, so no second cancel can be sent while isStoppingSearch
    // is true.
    if (searchUiState(uiState).isSearching) {
        CapsuleButton(
            text = stringResource(
                if (searchUiState(uiState).isStoppingSearch) {
                    R.string.action_stopping
                } else {
                    R.string.action_stop
                },
            ),
            onClick = remember(viewModel) { SearchViewCancelAction(viewModel) },
            enabled = !searchUiState(uiState).isStoppingSearch,
        )
    } else {
        // Searching needs both a non-null inventory in the UI state and hasHardConstraints; if either is
        // missing, the button stays disabled.
        CapsuleButton(
            text = stringResource(R.string.action_search),
            onClick = remember(viewModel) { SearchViewStartAction(viewModel) },
            enabled = searchUiState(uiState).inventory != null && hasHardConstraints,
        )
    }
    // Shown only while isSaving is true, next to the search button.
    if (searchUiState(uiState).isSaving) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    }
    // Tapping only sets the shared flag. The dropdown below reads that same flag through
    // readMenuExpanded and clears it when dismissed.
    IconButton(onClick = { writeMenuExpanded(menuExpanded, true) }) {
        moreOptionsIcon()
    }
    PebbleDropdownMenu(expanded = readMenuExpanded(menuExpanded), onDismissRequest = { writeMenuExpanded(menuExpanded, false) }) {
        SearchViewMoreMenu(
            viewModel, docActions, uiState, navController, context, canShare, menuExpanded,
            newNameText, showNewDialog, renameText, showRenameDialog,
        )
    }
}

/**
 * Holds eight items, and each one closes the menu through writeMenuExpanded before doing anything
 * else. Items that open dialogs do so by writing to the MutableState objects received from
 * SearchView.
 */
@Composable
private fun ColumnScope.SearchViewMoreMenu(
    viewModel: SearchViewModel,
    docActions: SearchDocumentActions,
    uiState: State<SearchUiState>,
    navController: NavHostController,
    context: Context,
    canShare: Boolean,
    menuExpanded: MutableState<Boolean>,
    newNameText: MutableState<String>,
    showNewDialog: MutableState<Boolean>,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
) {
    // Starts a fresh search through resetSearch, which closes the menu first.
    DropdownMenuItem(
        text = newSearchText,
        onClick = remember(viewModel) { { resetSearch(viewModel, menuExpanded) } },
        leadingIcon = newSearchIcon,
    )
    // Remembered per uiState and viewModel. The State object does not change identity when its
    // value changes, so the lambda stays the same while still reading the latest state at click
    // time.
    DropdownMenuItem(
        text = saveText,
        onClick = remember(uiState, viewModel) { {
            saveAsMenuAction(viewModel, menuExpanded, uiState, newNameText, showNewDialog)
        } },
        leadingIcon = saveIcon,
        enabled = docActions.canSave,
    )
    // Clears the name field before opening the dialog, so "Save as" always starts from an empty
    // name. This does not use the current name the way saveAsMenuAction does.
    DropdownMenuItem(
        text = saveAsText,
        onClick = remember { { writeMenuExpanded(menuExpanded, false); writeNewNameText(newNameText, ""); writeShowNewDialog(showNewDialog, true) } },
        leadingIcon = saveAsIcon,
        enabled = docActions.canSaveAs,
    )
    // Prefills the rename field with the current name, or with an empty string when there is no
    // name. The item is enabled only when canRename is true.
    DropdownMenuItem(
        text = com.mivono.redgaugerise.ui.search.renameText,
        onClick = remember(uiState) { { writeMenuExpanded(menuExpanded, false); writeRenameText(renameText, searchUiState(uiState).currentSearchName ?: ""); writeShowRenameDialog(showRenameDialog, true) } },
        leadingIcon = renameIcon,
        enabled = docActions.canRename,
    )
    // Navigates to the saved search list. A search chosen there comes back under
    // "loaded_search_id", which the LaunchedEffect in SearchView handles.
    DropdownMenuItem(
        text = savedSearchesText,
        onClick = remember(navController) { { openSavedSearches(navController, menuExpanded) } },
        leadingIcon = folderOpenIcon,
    )
    // Navigates to the build picker. The chosen build comes back as "picked_build_id".
    DropdownMenuItem(
        text = newSearchFromBuildText,
        onClick = remember(navController) { { openBuildPicker(navController, menuExpanded) } },
        leadingIcon = buildIcon,
    )
    // Enabled only when canShare is true. SearchView passes hasHardConstraints for this, so a
    // search with no targets cannot be shared.
    DropdownMenuItem(
        text = shareText,
        onClick = remember(uiState, context) { { shareSearch(context, menuExpanded, uiState) } },
        leadingIcon = shareIcon,
        enabled = canShare,
    )
    DropdownMenuItem(
        text = howToSearchText,
        onClick = remember(navController) { { openSearchTutorial(navController, menuExpanded) } },
        leadingIcon = helpIcon,
    )
}

// Content of the search screen: wide layouts delegate to WideSearchForm, narrow ones
// stack the form sections in a scrolling column.
@Composable
private fun SearchViewContent(
    model: SearchViewModel,
    controller: NavHostController,
    entry: NavBackStackEntry,
    noneText: String,
    efaConfigTitle: String,
    resistanceLabels: Map<ResistanceType, String>,
    uiState: androidx.compose.runtime.State<SearchUiState>,
    showEfaHelp: androidx.compose.runtime.MutableState<Boolean>,
    contentPadding: PaddingValues,
) {
    // The layout is chosen by catalogUsesCards with the SearchWideAt threshold. The wide form
    // receives a snapshot of the state rather than the State object. The early return makes sure
    // the narrow column is not also composed.
    if (catalogUsesCards(CatalogMetrics.SearchWideAt)) {
        WideSearchForm(
            contentPadding = contentPadding,
            uiState = searchUiState(uiState),
            viewModel = model,
            navigator = controller,
            backStackEntry = entry,
            efaConfigText = efaConfigTitle,
            noneText = noneText,
            resistanceLabels = resistanceLabels,
            onShowEfaHelp = { setShowEfaHelp(showEfaHelp, true) },
        )
        return
    }
    // verticalScroll comes before padding, so the scaffold insets are applied inside the scrolling
    // content and scroll along with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Spacer(Modifier.size(8.dp))
        Section {
            item { WeaponTypeRow(model = model, state = uiState) }
            // Only configs for the current weapon type are searched. If the selected id belongs to
            // a config of another weapon type, config becomes null and the row shows noneText.
            val config = searchUiState(uiState).efaConfigs
                .filter { it.weaponType == searchUiState(uiState).weaponType }
                .firstOrNull { it.id == searchUiState(uiState).selectedEFAConfigId }
            item {
                EfaConfigRow(
                    config = config,
                    systemDefault = noneText,
                    title = efaConfigTitle,
                    nav = controller,
                    state = uiState,
                    showEfaHelp = showEfaHelp,
                )
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_target_skills)) {
                    // Writes the current targets as the picker's seed and then navigates. The
                    // picker's answer comes back under "picker_target_skills".
                    IconButton(onClick = { openSkillLevelPicker(entry, controller, uiState) }) {
                        editSkillsIcon()
                    }
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            // An empty list still gets one row, so the section is never empty.
            if (searchUiState(uiState).targetSkillLevels.isEmpty()) {
                item {
                    noneLabeledContentFirst()
                }
            }
            for (level in searchUiState(uiState).targetSkillLevels) {
                item {
                    // Keying by skill name ties each row's swipe state to its skill. Without the
                    // key, deleting one row could pass its dismissed swipe state to the row that
                    // moves into its place.
                    key(level.skill.name) {
                        SwipeDeleteRow(onDelete = { deleteTargetSkill(model, level) }) {
                            TargetSkillItem(
                                item = level,
                                model = model,
                                state = uiState,
                            )
                        }
                    }
                }
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_target_rampage_skills)) {
                    // Only the first target rampage skill is used as the seed, because the picker
                    // returns a single name.
                    IconButton(onClick = {
                        openRampageSkillPicker(controller, uiState, entry)
                    }) {
                        editRampageSkillsIcon()
                    }
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            if (searchUiState(uiState).targetRampageSkills.isEmpty()) {
                item { noneLabeledContentSecond() }
            }
            for (skill in searchUiState(uiState).targetRampageSkills) {
                item {
                    key(skill.name) {
                        SwipeDeleteRow(onDelete = { deleteRampageSkill(model, skill) }) {
                            TargetRampageSkillRow(skill = skill)
                        }
                    }
                }
            }
        }
        Section(
            header = {
                SectionHeaderRow(stringResource(R.string.search_resistances)) {
                    // Clears every resistance requirement at once. It is disabled when there is
                    // nothing to clear.
                    IconButton(
                        onClick = { model.onResistancesChange(emptyList()) },
                        enabled = searchUiState(uiState).resistanceRequirements.isNotEmpty(),
                    ) {
                        resetResistancesIcon()
                    }
                    // With count 0 and an empty label, this Stepper works only as a pair of
                    // buttons that shift every requirement by +1 or -1 through
                    // onAllResistancesStep. Both buttons are disabled when no requirement exists.
                    Stepper(
                        count = 0,
                        onIncrement = { model.onAllResistancesStep(1) },
                        onDecrement = { model.onAllResistancesStep(-1) },
                        decrementEnabled = searchUiState(uiState).resistanceRequirements.isNotEmpty(),
                        incrementEnabled = searchUiState(uiState).resistanceRequirements.isNotEmpty(),
                        valueLabel = "",
                        decrementLabel = stringResource(
                            R.string.action_decrease_value,
                            stringResource(R.string.search_resistances),
                        ),
                        incrementLabel = stringResource(
                            R.string.action_increase_value,
                            stringResource(R.string.search_resistances),
                        ),
                    )
                }
            },
            itemRole = SectionItemRole.Form,
        ) {
            // Indexed by resistance type, so every ResistanceType gets a row. Types with no
            // requirement show the "none" label. If a type appears twice, associateBy keeps the
            // last entry.
            val requirements = searchUiState(uiState).resistanceRequirements.associateBy { it.resistance }
            for (type in ResistanceType.entries) {
                item {
                    ResistanceRow(
                        type = type,
                        labels = resistanceLabels,
                        requirements = requirements,
                        model = model,
                    )
                }
            }
        }
        Section(
            header = emptySlotsHeader,
            footer = emptySlotsFooter,
            itemRole = SectionItemRole.Form,
        ) {
            // Maps slot level to the required count. Levels without an entry show 0; for example,
            // a requirement list of [level 2 × 3] shows 0, 3, 0, 0 for levels 1 to 4.
            val requirements = searchUiState(uiState).emptySlotRequirements.associate {
                it.level to it.count
            }
            for (level in 1..4) {
                item {
                    EmptySlotRequirementRow(
                        level = level,
                        count = requirements[level] ?: 0,
                        onCountChange = { count ->
                            model.onEmptySlotRequirementChange(level, count)
                        },
                    )
                }
            }
        }
        Section(
            header = manualLocksHeader,
            footer = manualLocksFooter,
            itemRole = SectionItemRole.Form,
        ) {
            item {
                // Shows "none" when nothing is locked, and otherwise shows the selected-count
                // string with the size of the list.
                NavigationRow(
                    label = stringResource(R.string.inventory_weapon),
                    onClick = { openWeaponPicker(entry, controller, uiState) },
                    value = if (searchUiState(uiState).manualWeaponLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualWeaponLocks.size),
                )
            }
            item {
                NavigationRow(
                    label = stringResource(R.string.inventory_armor),
                    onClick = { openArmorPicker(entry, controller, uiState) },
                    value = if (searchUiState(uiState).manualArmorLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualArmorLocks.size),
                )
            }
            item {
                NavigationRow(
                    label = stringResource(R.string.inventory_charm),
                    onClick = { openCharmPicker(entry, controller, uiState) },
                    value = if (searchUiState(uiState).manualCharmLocks.isEmpty()) stringResource(R.string.common_none)
                    else stringResource(R.string.common_selected_count, searchUiState(uiState).manualCharmLocks.size),
                )
            }
        }
        // The exclusions section is left out entirely when there are no exclusion rows.
        if (searchUiState(uiState).exclusionRows.isNotEmpty()) {
            Section(
                header = exclusionsHeader,
                footer = exclusionsFooter,
                itemRole = SectionItemRole.Form,
            ) {
                for (data in searchUiState(uiState).exclusionRows) {
                    item {
                        key(data.key) {
                            ExclusionRow(data = data) { removeExclusion(model, data) }
                        }
                    }
                }
            }
        }
        Section {
            item { ResultLimitRow(model = model, state = uiState) }
            item {
                val names = searchUiState(uiState).genderDisplayNames
                // The selected text and each option label fall back to the enum's rawValue when
                // genderDisplayNames has no entry for it.
                Picker(
                    label = stringResource(R.string.search_gender),
                    selectedText = names[searchUiState(uiState).gender] ?: searchUiState(uiState).gender.rawValue,
                    options = Gender.entries,
                    optionLabel = { gender -> searchUiState(uiState).genderDisplayNames[gender] ?: gender.rawValue },
                    onSelect = model::onGenderChange,
                )
            }
        }
        Spacer(Modifier.size(16.dp))
    }
}

/**
 * WideSearchForm calls this with positional arguments. Reordering these parameters would silently
 * swap arguments of the same type, such as emptyText and efaLabel.
 */
@Composable
private fun WideSearchFormContent(
    values: PaddingValues,
    state: SearchUiState,
    model: SearchViewModel,
    emptyText: String,
    efaLabel: String,
    controller: NavHostController,
    onShowEfaHelp: () -> Unit,
    entry: NavBackStackEntry,
    resistanceMap: Map<ResistanceType, String>,
) {
    // The scaffold insets are applied first, then an extra 16dp margin, both inside the scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(values)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        CardGrid(columnCount = 2) {
            CatalogCard {
                WeaponTypePicker(
                    stringResource(R.string.search_weapon_type),
                    state.weaponType,
                    state.typeDisplayNames,
                    model::onWeaponTypeChange,
                )
            }
            // Same lookup as in the narrow layout: a selected id that belongs to another weapon
            // type gives null, and the row then shows the none text.
            val selectedEFAConfig = state.efaConfigs
                .filter { it.weaponType == state.weaponType }
                .firstOrNull { it.id == state.selectedEFAConfigId }
            CatalogCard {
                wideSearchFormEfaRow(
                    config = selectedEFAConfig,
                    defaultTitle = emptyText,
                    rowLabel = efaLabel,
                    controller = controller,
                    state = state,
                    onShowEfaHelp = onShowEfaHelp,
                )
            }
        }
        // Target skills
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Writes the same seed and weapon type keys as openSkillLevelPicker, but takes them
            // from the snapshot passed to this function.
            WideFormHeader(
                title = stringResource(R.string.search_target_skills),
                actions = {
                    IconButton(
                        onClick = {
                            entry.savedStateHandle["picker_target_skills_seed"] = shareJson.encodeToString(
                                ListSerializer(CompactSkillLevel.serializer()),
                                state.targetSkillLevels.map { CompactSkillLevel(it.skill.name, it.level) },
                            )
                            entry.savedStateHandle["picker_target_skills_weapon_type"] = state.weaponType.rawValue
                            controller.navigate(Route.SkillLevelPicker)
                        },
                    ) {
                        Text(stringResource(R.string.search_target_skills))
                    }
                },
            )
            if (state.targetSkillLevels.isEmpty()) {
                CatalogCard {
                    Text(
                        text = emptyText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                CardGrid {
                    state.targetSkillLevels.forEach { selectedLevel ->
                        key(selectedLevel.skill.name) {
                            // In the wide layout, tapping a target skill card deletes that skill.
                            // There is no swipe here.
                            CatalogCard(
                                onClick = { deleteTargetSkill(model, selectedLevel) }
                            ) {
                                targetSkillRow(
                                    level = selectedLevel,
                                    model = model,
                                    state = state,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Target rampage skills
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_target_rampage_skills),
                actions = {
                    IconButton(
                        onClick = { openRampagePicker(state, controller, entry) },
                    ) {
                        Text(stringResource(R.string.search_target_rampage_skills))
                    }
                },
            )
            if (state.targetRampageSkills.isEmpty()) {
                CatalogCard {
                    Text(
                        text = emptyText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            } else {
                CardGrid {
                    state.targetRampageSkills.forEach { skill ->
                        key(skill.name) {
                            // As with skills, tapping a rampage skill card removes it.
                            CatalogCard(
                                onClick = { deleteRampageSkill(model, skill) }
                            ) {
                                TargetRampageSkillRow(skill)
                            }
                        }
                    }
                }
            }
        }
        // Resistances
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_resistances),
                actions = {
                    IconButton(
                        onClick = { model.onResistancesChange(emptyList()) },
                        enabled = state.resistanceRequirements.isNotEmpty(),
                    ) {
                        Text(stringResource(R.string.search_resistances))
                    }
                    Stepper(
                        count = 0,
                        onDecrement = { model.onAllResistancesStep(-1) },
                        onIncrement = { model.onAllResistancesStep(1) },
                        decrementEnabled = state.resistanceRequirements.isNotEmpty(),
                        incrementEnabled = state.resistanceRequirements.isNotEmpty(),
                        valueLabel = "",
                        decrementLabel = stringResource(R.string.action_decrease_value, stringResource(R.string.search_resistances)),
                        incrementLabel = stringResource(R.string.action_increase_value, stringResource(R.string.search_resistances)),
                    )
                },
            )
            // Every resistance type gets a card, whether or not it has a requirement.
            val rMap = state.resistanceRequirements.associateBy { it.resistance }
            CardGrid {
                ResistanceType.entries.forEach { type ->
                    CatalogCard {
                        resistanceRequirementItem(
                            type = type,
                            labels = resistanceMap,
                            requirements = rMap,
                            model = model,
                        )
                    }
                }
            }
        }
        // Empty slots
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_empty_slots_optional),
            )
            val emptySlotMap = state.emptySlotRequirements.associate { it.level to it.count }
            // Uses its own minimum column width for the four slot level cards.
            CardGrid(minColumnWidth = CatalogMetrics.EmptySlotColumn) {
                (1..4).forEach { level ->
                    CatalogCard {
                        EmptySlotRequirementRow(
                            level = level,
                            count = emptySlotMap[level] ?: 0,
                            onCountChange = { model.onEmptySlotRequirementChange(level, it) },
                        )
                    }
                }
            }
            WideFormFooter(stringResource(R.string.search_empty_slots_footer))
        }
        // Manual locks
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            WideFormHeader(
                title = stringResource(R.string.search_manual_locks_optional),
            )
            CardGrid {
                CatalogCard {
                    NavigationRow(
                        label = stringResource(R.string.inventory_weapon),
                        value = if (state.manualWeaponLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualWeaponLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_weapon_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(String.serializer()),
                                state.manualWeaponLocks.map { it.id },
                            )
                            entry.savedStateHandle["picker_weapon_type_context"] = state.weaponType.rawValue
                            controller.navigate(Route.WeaponPicker)
                        },
                    )
                }
                CatalogCard {
                    NavigationRow(
                        label = stringResource(R.string.inventory_armor),
                        value = if (state.manualArmorLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualArmorLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_armor_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(ManualArmorLock.serializer()),
                                state.manualArmorLocks,
                            )
                            controller.navigate(Route.ArmorPicker())
                        },
                    )
                }
                CatalogCard {
                    NavigationRow(
                        label = stringResource(R.string.inventory_charm),
                        value = if (state.manualCharmLocks.isEmpty()) emptyText else stringResource(R.string.common_selected_count, state.manualCharmLocks.size),
                        onClick = {
                            entry.savedStateHandle["picker_manual_charm_locks_seed"] = shareJson.encodeToString(
                                ListSerializer(String.serializer()),
                                state.manualCharmLocks.map { it.name },
                            )
                            controller.navigate(Route.CharmPicker)
                        },
                    )
                }
            }
            WideFormFooter(stringResource(R.string.search_manual_locks_footer))
        }
        // Exclusions
        if (state.exclusionRows.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                WideFormHeader(
                    title = stringResource(R.string.search_exclusions),
                )
                CardGrid {
                    // Keyed by row key, so removing one exclusion does not shift the state of the
                    // others.
                    state.exclusionRows.forEach { row ->
                        key(row.key) {
                            CatalogCard {
                                exclusionItem(data = row, model = model)
                            }
                        }
                    }
                }
                WideFormFooter(stringResource(R.string.search_exclusions_footer))
            }
        }
        // Control section: result limit + gender
        CardGrid {
            CatalogCard {
                // Unlike the narrow ResultLimitRow, this picker marks the current value through
                // isOptionSelected.
                Picker(
                    label = stringResource(R.string.search_result_limit),
                    selectedText = state.resultLimit.toString(),
                    options = Search.resultLimitOptions,
                    optionLabel = { it.toString() },
                    isOptionSelected = { it == state.resultLimit },
                    onSelect = model::onResultLimitChange,
                )
            }
            CatalogCard {
                Picker(
                    label = stringResource(R.string.search_gender),
                    selectedText = state.genderDisplayNames[state.gender] ?: state.gender.rawValue,
                    options = Gender.entries,
                    optionLabel = { g -> state.genderDisplayNames[g] ?: g.rawValue },
                    isOptionSelected = { it == state.gender },
                    onSelect = model::onGenderChange,
                )
            }
        }

    }
}

@Composable
private fun TargetRampageSkillRow(skill: RampageSkill) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            skill.localizedName,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Wraps a row so that a swipe from end to start calls onDelete. The swipe state is reset by
 * nothing here, so callers rely on the row's key leaving composition once the item is removed.
 */
@Composable
private fun SwipeDeleteRow(
    onDelete: () -> Unit,
    content: @Composable () -> Unit,
) {
    val dismissState = rememberSwipeToDismissBoxState()
    // Only an end-to-start swipe triggers the delete.
    val deleteAndReset = remember(onDelete) {
        { value: SwipeToDismissBoxValue ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
        }
    }
    // Swiping from start to end is turned off. The empty background means nothing is drawn behind
    // the row while it slides.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = deleteAndReset,
    ) {
        // The surfaceContainer background keeps the row opaque while it is dragged over the empty
        // background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainer),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
private fun SectionHeaderRow(
    title: String,
    actions: @Composable () -> Unit,
) {
    // The 32dp start padding lines the title up with section content, and the weighted title
    // pushes the actions to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 0.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall,
        )
        InlineActionRow { actions() }
    }
}

/**
 * A dropdown for one resistance type. A null value means the type has no requirement and is shown
 * with the "none" string.
 */
@Composable
private fun ResistanceRequirementRow(
    type: ResistanceType,
    label: String,
    value: Int?,
    onValueChange: (Int?) -> Unit,
) {
    val none = stringResource(R.string.common_none)
    Picker(
        label = label,
        selectedText = value?.toString() ?: none,
        // A null entry means no resistance requirement.
        options = listOf(null) + (SearchViewModel.MIN_RESISTANCE_REQUIREMENT..SearchViewModel.MAX_RESISTANCE_REQUIREMENT).toList(),
        optionLabel = { it?.toString() ?: none },
        onSelect = onValueChange,
        selectedContent = {
            Text(
                text = value?.toString() ?: none,
                style = MaterialTheme.typography.bodyMedium,
                color = if (value != null) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        },
        optionContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppAssetIcon(type.iconRes(), size = 20.dp)
                Text(it?.toString() ?: none)
            }
        },
    )
}

@Composable
private fun WeaponTypeRow(model: SearchViewModel, state: State<SearchUiState>) {
    WeaponTypePicker(
        label = stringResource(R.string.search_weapon_type),
        selectedType = searchUiState(state).weaponType,
        typeDisplayNames = searchUiState(state).typeDisplayNames,
        onSelect = remember(model) { SearchViewWeaponTypeAction(model) },
    )
}

@Composable
private fun EfaConfigRow(
    config: EFAConfig?,
    systemDefault: String,
    title: String,
    nav: NavHostController,
    state: State<SearchUiState>,
    showEfaHelp: androidx.compose.runtime.MutableState<Boolean>,
) {
    // The row shows the config's name, or systemDefault when no config matches.
    NavigationRow(
        label = title,
        value = config?.name ?: systemDefault,
        onClick = remember(nav, state) {
            {
                val ui = searchUiState(state)
                // The state is read when the row is tapped, not when it is composed. An empty
                // string is passed when nothing is selected.
                nav.navigate(Route.EFAConfigPicker(ui.weaponType.rawValue, ui.selectedEFAConfigId?.toString().orEmpty()))
            }
        },
        labelAccessory = {
            IconButton(onClick = remember { { setExpanded(showEfaHelp, true) } }) {
                Icon(imageVector = RedIcons.TuneHorizontal, contentDescription = null)
            }
        },
    )
}

/**
 * Seeds the skill picker with the current targets, as CompactSkillLevel(name, level) pairs encoded
 * with shareJson, and with the current weapon type. Both keys are set before navigate, so they are
 * in place when the picker opens.
 */
private fun openSkillLevelPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_target_skills_seed"] = shareJson.encodeToString(
        ListSerializer(CompactSkillLevel.serializer()),
        searchUiState(state).targetSkillLevels.map { CompactSkillLevel(it.skill.name, it.level) },
    )
    entry.savedStateHandle["picker_target_skills_weapon_type"] = searchUiState(state).weaponType.rawValue
    nav.navigate(Route.SkillLevelPicker)
}

@Composable
private fun TargetSkillItem(item: SkillLevel, model: SearchViewModel, state: State<SearchUiState>) {
    TargetSkillRow(
        level = item,
        onLevelChange = remember(model, state, item) {
            { level ->
                model.onTargetSkillsChange(
                    searchUiState(state).targetSkillLevels.map {
                        if (it.skill.name == item.skill.name) it.copy(level = level) else it
                    },
                )
            }
        },
    )
}

/**
 * Writes a seed only when at least one rampage skill is targeted, and it uses just the first one.
 * With no targets, no seed key is written before navigating.
 */
private fun openRampageSkillPicker(
    nav: NavHostController,
    state: State<SearchUiState>,
    entry: NavBackStackEntry,
) {
    searchUiState(state).targetRampageSkills.firstOrNull()?.name?.let {
        entry.savedStateHandle["picker_target_rampage_skill_seed"] = it
    }
    nav.navigate(Route.RampageSkillPicker)
}

@Composable
private fun ResistanceRow(
    type: ResistanceType,
    labels: Map<ResistanceType, String>,
    requirements: Map<ResistanceType, ResistanceRequirement>,
    model: SearchViewModel,
) {
    val title = labels[type] ?: type.name
    ResistanceRequirementRow(
        type = type,
        label = title,
        value = requirements[type]?.minimumValue,
        onValueChange = remember(model, type.ordinal) {
            { value -> model.onResistanceRequirementChange(type, value) }
        },
    )
}

/**
 * Weapon locks are seeded as ids. The current weapon type goes along under a separate key.
 */
private fun openWeaponPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_manual_weapon_locks_seed"] = shareJson.encodeToString(
        ListSerializer(String.serializer()),
        searchUiState(state).manualWeaponLocks.map { it.id },
    )
    entry.savedStateHandle["picker_weapon_type_context"] = searchUiState(state).weaponType.rawValue
    nav.navigate(Route.WeaponPicker)
}

private fun openArmorPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_manual_armor_locks_seed"] = shareJson.encodeToString(
        ListSerializer(ManualArmorLock.serializer()),
        searchUiState(state).manualArmorLocks,
    )
    nav.navigate(Route.ArmorPicker())
}

private fun openCharmPicker(entry: NavBackStackEntry, nav: NavHostController, state: State<SearchUiState>) {
    entry.savedStateHandle["picker_manual_charm_locks_seed"] = shareJson.encodeToString(
        ListSerializer(String.serializer()),
        searchUiState(state).manualCharmLocks.map { it.name },
    )
    nav.navigate(Route.CharmPicker)
}

/**
 * The narrow layout's result limit picker. Options come from Search.resultLimitOptions and are
 * labelled by their number.
 */
@Composable
private fun ResultLimitRow(model: SearchViewModel, state: State<SearchUiState>) {
    Picker(
        label = stringResource(R.string.search_result_limit),
        selectedText = searchUiState(state).resultLimit.toString(),
        options = Search.resultLimitOptions,
        optionLabel = { it.toString() },
        onSelect = remember(model) { SearchViewResultLimitAction(model) },
    )
}

// Saves under the current name; the flag selects overwrite and its negation is passed as the other option.
private fun onSaveConfirmed(
    viewModel: SearchViewModel,
    saveName: MutableState<String>,
    overwrite: Boolean,
) {
    viewModel.onSaveCurrent(
        saveName.value,
        overwrite,
        !overwrite,
    )
}

/**
 * Closes the overwrite dialog by clearing its flag. It does nothing else.
 */
@Composable
private fun CancelOverwriteButton(
    showOverwriteDialog: MutableState<Boolean>,
) {
    TextButton(
        onClick = {
            showOverwriteDialog.value = false
        },
    ) {
        Text(stringResource(R.string.action_cancel))
    }
}

/**
 * Sends the untrimmed text to the view model, then closes the dialog regardless of the outcome.
 */
private fun onRenameConfirmed(
    viewModel: SearchViewModel,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
) {
    viewModel.onRenameCurrent(
        renameText.value
    )
    showRenameDialog.value = false
}

@Composable
private fun WideSearchForm(
    contentPadding: PaddingValues,
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    navigator: NavHostController,
    backStackEntry: NavBackStackEntry,
    efaConfigText: String,
    noneText: String,
    resistanceLabels: Map<ResistanceType, String>,
    onShowEfaHelp: () -> Unit,
) {
    // Items in the wide layout get no extra content padding of their own.
    CompositionLocalProvider(
        LocalItemContentPadding provides PaddingValues(0.dp),
    ) {
        // Positional call; the order must match WideSearchFormContent's parameter list exactly.
        WideSearchFormContent(
            contentPadding,
            uiState,
            viewModel,
            noneText,
            efaConfigText,
            navigator,
            onShowEfaHelp,
            backStackEntry,
            resistanceLabels,
        )
    }
}

@Composable
private fun wideSearchFormEfaRow(
    config: EFAConfig?,
    defaultTitle: String,
    rowLabel: String,
    controller: NavHostController,
    state: SearchUiState,
    onShowEfaHelp: () -> Unit
) {
    val title = config?.name ?: defaultTitle
    // Reads the snapshot passed in. An empty string stands for no selected config.
    val onClick: () -> Unit = {
        controller.navigate(Route.EFAConfigPicker(
            weaponType = state.weaponType.rawValue,
            selectedId = state.selectedEFAConfigId?.toString() ?: ""))
    }
    NavigationRow(
        label = rowLabel,
        onClick = onClick,
        value = title,
        labelAccessory = {
            IconButton(onClick = onShowEfaHelp) {
                Icon(imageVector = Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(16.dp))
            }
        })
}

/**
 * Deletes by skill name, so the level the row showed is not part of the match.
 */
private fun deleteTargetSkill(model: SearchViewModel, level: SkillLevel) {
    model.onDeleteTargetSkill(level.skill.name)
}

/**
 * Not remembered: a new lambda is built on each recomposition, and it carries the snapshot state
 * passed in.
 */
@Composable
private fun targetSkillRow(
    level: SkillLevel,
    model: SearchViewModel,
    state: SearchUiState
) {
    TargetSkillRow(
        level = level,
        onLevelChange = {
            updateTargetSkillLevel(model, state, level, it) })
}

// Sets the new level on the skill with the same name, keeping all other entries.
private fun updateTargetSkillLevel(
    model: SearchViewModel,
    state: SearchUiState,
    level: SkillLevel,
    newLevel: Int
) {
    // Changes only the entry whose skill name matches and keeps the order and size of the list.
    // For example, [A:2, B:1] with B set to 3 becomes [A:2, B:3].
    model.onTargetSkillsChange(
        state.targetSkillLevels.map {
            if (it.skill.name == level.skill.name)
                it.copy(level = newLevel)
            else
                it })
}

/**
 * The snapshot counterpart of openRampageSkillPicker: it seeds the first rampage skill's name only
 * when there is one, then navigates.
 */
private fun openRampagePicker(
    state: SearchUiState,
    controller: NavHostController,
    entry: NavBackStackEntry
) {
    state.targetRampageSkills.firstOrNull()?.name?.let { seed ->
        entry.savedStateHandle.set("picker_target_rampage_skill_seed", seed) }
    controller.navigate(Route.RampageSkillPicker)
}

/**
 * Deletes by name through the view model.
 */
private fun deleteRampageSkill(model: SearchViewModel, skill: RampageSkill) {
    model.onDeleteTargetRampageSkill(skill.name)
}

@Composable
private fun resistanceRequirementItem(
    type: ResistanceType,
    labels: Map<ResistanceType, String>,
    requirements: Map<ResistanceType, ResistanceRequirement>,
    model: SearchViewModel
) {
    ResistanceRequirementRow(
        type = type,
        label = labels[type] ?: type.name,
        value = requirements[type]?.minimumValue,
        onValueChange = {
            model.onResistanceRequirementChange(type, it) })
}

/**
 * Removes the exclusion by its target, not by its row key.
 */
private fun removeExclusion(model: SearchViewModel, data: ExclusionRowData) {
    model.onRemoveExclusion(data.target)
}

@Composable
private fun exclusionItem(
    data: ExclusionRowData,
    model: SearchViewModel
) {
    ExclusionRow(
        data = data,
        onRemove = {
            removeExclusion(model, data) })
}

/**
 * Actions default to an empty slot, so headers without buttons take just the title.
 */
@Composable
private fun WideFormHeader(
    title: String,
    actions: (@Composable () -> Unit) = {  }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        InlineActionRow {
            actions()
        }
    }
}

@Composable
private fun WideFormFooter(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * Minutes are not capped at 60: 125 seconds with 3 results gives "02:05 (3)", and 3725 seconds
 * gives "62:05". String.format uses the default locale.
 */
private fun searchProgressTitle(elapsedSeconds: Long, foundCount: Int): String {
    return String.format("%02d:%02d (%d)", elapsedSeconds / 60, elapsedSeconds % 60, foundCount)
}

/**
 * Shows the skill name and a tappable level label that opens a menu of levels. Choosing "none"
 * sends 0. Each choice closes the menu before calling onLevelChange.
 */
@Composable
private fun TargetSkillRow(level: SkillLevel, onLevelChange: (Int) -> Unit) {
    var showMenu by remember { mutableStateOf(false) }
    // A remembered interaction source with indication set to null gives the label no ripple when
    // tapped.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SkillNameText(
            skill = level.skill,
            modifier = Modifier.weight(1f)
        )
        Box(contentAlignment = Alignment.TopStart) {
            // Any level of 0 or below shows the "none" string instead of a level.
            val label = if (level.level <= 0) stringResource(R.string.common_none)
                else stringResource(R.string.level_short, level.level)
            Text(
                text = label,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null) {
                        showMenu = true
                    }
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
            PebbleDropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.common_none)) },
                    onClick = { showMenu = false; onLevelChange(0) }
                )
                // Offers every level from 1 to the skill's maxLevel; for maxLevel 3 the menu reads
                // none, 1, 2, 3. If maxLevel is below 1, only "none" is offered.
                for (candidate in 1..level.skill.maxLevel) {
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.level_short, candidate)) },
                        onClick = { showMenu = false; onLevelChange(candidate) }
                    )
                }
            }
        }
    }
}

@Composable
internal fun SectionHeaderText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 32.dp, top = 0.dp, end = 32.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall)
}

@Composable
private fun ExclusionRow(data: ExclusionRowData, onRemove: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Chooses the leading icon by exclusion kind: a weapon type icon, an armor part icon, or
        // the charm drawable.
        when (val icon = data.icon) {
            is ExclusionRowIcon.Weapon -> WeaponTypeIcon(
                type = icon.type,
                size = 24.dp,
                isQurious = icon.isAugmented,
            )

            is ExclusionRowIcon.Armor -> ArmorPartIcon(
                part = icon.part,
                size = 24.dp,
                isQurious = icon.isQurious,
            )

            ExclusionRowIcon.Charm -> AppAssetIcon(iconRes = R.drawable.ic_charm, size = 24.dp)
        }
        Text(
            text = data.title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        // The close button calls onRemove directly. In the wide layout the same row sits inside a
        // card.
        IconButton(onClick = onRemove) {
            Icon(imageVector = Icons.Default.Close, tint = MaterialTheme.colorScheme.onSurfaceVariant, contentDescription = stringResource(R.string.action_delete))
        }
    }
}

@Composable
private fun EmptySlotRequirementRow(
    level: Int,
    count: Int,
    onCountChange: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EmptySlotIcon(
            level = level,
            size = 24.dp,
            contentDescription = stringResource(R.string.level_full, level),
        )
        Spacer(Modifier.weight(1f))
        // The increment button is disabled once the count reaches 9. A count of 0 uses the muted
        // color, so unused levels stand out less.
        Stepper(
            count = count,
            onIncrement = { onCountChange(count + 1) },
            onDecrement = { onCountChange(count - 1) },
            incrementEnabled = count < 9,
            valueColor = if (count == 0) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurface
            },
            decrementLabel = stringResource(
                R.string.action_decrease_value,
                "${stringResource(R.string.common_slots)} ${stringResource(R.string.slot_level_short, level)}",
            ),
            incrementLabel = stringResource(
                R.string.action_increase_value,
                "${stringResource(R.string.common_slots)} ${stringResource(R.string.slot_level_short, level)}",
            ),
        )
    }
}

// ---- written from their callers ----

/** Reads the screen's state holder. */
private fun searchUiState(state: State<SearchUiState>): SearchUiState = state.value

/**
 * Used by EfaConfigRow's help button to open the EFA help dialog.
 */
private fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Used by the narrow layout's wide-form help callback to raise the same EFA help flag.
 */
private fun setShowEfaHelp(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Sets the save dialog's name field. "Save as" clears it, and saveAsMenuAction prefills it.
 */
private fun writeNewNameText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun writeRenameText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * "Save": closes the menu, saves in place when a saved search is open, otherwise prefills the
 * name field and opens the name dialog.
 */
private fun saveAsMenuAction(
    viewModel: SearchViewModel,
    menuExpanded: MutableState<Boolean>,
    uiState: State<SearchUiState>,
    newNameText: MutableState<String>,
    showNewDialog: MutableState<Boolean>,
) {
    writeMenuExpanded(menuExpanded, false)
    val current = searchUiState(uiState).currentSearchName
    // Saves in place only when both the id and the name are present. A search with an id but no
    // name falls through to the name dialog with an empty field.
    if (searchUiState(uiState).currentSearchId != null && current != null) {
        viewModel.onSaveCurrent(current, replaceExisting = true)
    } else {
        writeNewNameText(newNameText, current ?: "")
        writeShowNewDialog(showNewDialog, true)
    }
}

/**
 * Closes the menu before navigating, like the other menu helpers.
 */
private fun openSavedSearches(navController: NavHostController, menuExpanded: MutableState<Boolean>) {
    writeMenuExpanded(menuExpanded, false)
    navController.navigate(Route.SavedSearchList)
}

private fun openBuildPicker(navController: NavHostController, menuExpanded: MutableState<Boolean>) {
    writeMenuExpanded(menuExpanded, false)
    navController.navigate(Route.BuildPicker)
}

private fun openSearchTutorial(navController: NavHostController, menuExpanded: MutableState<Boolean>) {
    writeMenuExpanded(menuExpanded, false)
    navController.navigate(Route.SearchTutorial)
}

/** Shares the search's targets as a link file named after the current search. */
private fun shareSearch(context: Context, menuExpanded: MutableState<Boolean>, uiState: State<SearchUiState>) {
    writeMenuExpanded(menuExpanded, false)
    // A snapshot taken when the item is tapped. Manual locks, exclusions, the EFA config and the
    // result limit are not part of the exported search.
    val s = searchUiState(uiState)
    ShareLink.share(
        context,
        ExportFile.searchFile(
            ExportSearch(
                s.weaponType,
                s.targetSkillLevels,
                s.targetRampageSkills,
                s.resistanceRequirements,
                s.emptySlotRequirements,
                s.gender,
            ),
            s.currentSearchName,
        ),
    )
}
