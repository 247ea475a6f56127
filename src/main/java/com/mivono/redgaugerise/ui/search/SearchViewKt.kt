package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.components.RenameDialog
import com.mivono.redgaugerise.ui.components.labelRes
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import java.util.UUID

@Composable
fun SearchView(backStackEntry: NavBackStackEntry, viewModel: SearchViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current

    val didAutoOpenSearchTutorial = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // The remembered flag covers this composition, and the view model's flag persists across
        // visits. Both are set before navigating, so returning from the tutorial never opens it a
        // second time.
        if (!didAutoOpenSearchTutorial.value && !viewModel.didShowSearchTutorial()) {
            didAutoOpenSearchTutorial.value = true
            viewModel.markSearchTutorialShown()
            navigator.navigate(Route.SearchTutorial)
        }
    }

        val context = LocalContext.current

        // Plain remember, not rememberSaveable, so dialog visibility and typed names reset when
        // the activity is recreated.
        var showSaveDialog by remember { mutableStateOf(false) }
        var saveName by remember { mutableStateOf("") }
        var showRenameDialog by remember { mutableStateOf(false) }
        var renameName by remember { mutableStateOf("") }
        var showOverflowMenu by remember { mutableStateOf(false) }
        var showNameConflictDialog by remember { mutableStateOf(false) }

        // 名称重复判定：保存时同名即冲突；重命名时排除当前搜索自身。
        val trimmedSaveName = saveName.trim()
        // savedSearchNames maps a saved name to its id. Names are trimmed first, so "A " and "A"
        // collide, and an empty or blank name is never reported as taken.
        val saveNameConflictId = state.savedSearchNames[trimmedSaveName]
        val saveNameTaken = trimmedSaveName.isNotEmpty() && saveNameConflictId != null
        val trimmedRenameName = renameName.trim()
        val renameNameConflictId = state.savedSearchNames[trimmedRenameName]
        // When renaming, a match on the search being renamed is not a conflict, so keeping the
        // current name stays allowed.
        val renameNameTaken = trimmedRenameName.isNotEmpty() && renameNameConflictId != null &&
            renameNameConflictId != state.currentSearchId

        // True when any target skill, rampage skill, resistance or empty-slot requirement is set.
        val hasHardConstraints = state.targetSkillLevels.isNotEmpty() ||
            state.targetRampageSkills.isNotEmpty() ||
            state.resistanceRequirements.isNotEmpty() ||
            state.emptySlotRequirements.isNotEmpty()

        val actions = state.documentActions()
        // Resolved during composition because stringResource is composable and cannot be called
        // from the event collector coroutine below.
        val noBuildsFoundText = stringResource(R.string.search_no_builds_found)
        val nameTakenText = stringResource(R.string.common_name_taken)
        val noneText = stringResource(R.string.common_none)
        val efaEntryTitle = stringResource(R.string.efa_editor_title)
        // One label per ResistanceType entry, looked up again on every recomposition.
        val resLabels = ResistanceType.entries.associateWith { stringResource(it.labelRes()) }

        // These keys must match the ones removed in the effects below, or a consumed result would
        // be applied again when the entry is revisited.
        val targetSkillsResult = rememberPickerStringResult(backStackEntry, "picker_target_skills")
        val targetRampageSkillResult = rememberPickerStringResult(backStackEntry, "picker_target_rampage_skill")
        val weaponLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_weapon_locks")
        val armorLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_armor_locks")
        val charmLocksResult = rememberPickerStringResult(backStackEntry, "picker_manual_charm_locks")
        val efaConfigResult = rememberPickerStringResult(backStackEntry, "picker_efa_config")

    LaunchedEffect(backStackEntry) {
            val handle = backStackEntry.savedStateHandle
            // The id is removed before parsing, so it is consumed once. A string that is not a
            // UUID is dropped without loading anything.
            handle.get<String>("loaded_search_id")?.let { idStr ->
                handle.remove<String>("loaded_search_id")
                idStr.runCatching { UUID.fromString(this) }.getOrNull()?.let { viewModel.onLoadSaved(it) }
            }
        }

        val pickedBuildId = rememberPickerStringResult(backStackEntry, "picked_build_id")
    LaunchedEffect(pickedBuildId) {
            val idStr = pickedBuildId ?: return@LaunchedEffect
            // The result is cleared before parsing, so an invalid id is discarded rather than
            // retried.
            backStackEntry.savedStateHandle.remove<String>("picked_build_id")
            idStr.runCatching { UUID.fromString(this) }.getOrNull()?.let { viewModel.onPickedBuild(it) }
        }
    LaunchedEffect(Unit) {
            // Runs once each time this screen enters composition.
            viewModel.consumePendingBuildSearch()
        }
    LaunchedEffect(efaConfigResult) {
            val value = efaConfigResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_efa_config")
            // An empty string clears the config by passing null. A value that does not parse as a
            // UUID also passes null.
            viewModel.onEFAConfigChange(if (value.isEmpty()) null else value.runCatching { UUID.fromString(this) }.getOrNull())
        }
    LaunchedEffect(targetSkillsResult) {
            val raw = targetSkillsResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_target_skills")
            // The matching _seed entry is removed together with the result, so neither lingers in
            // the saved state.
            backStackEntry.savedStateHandle.remove<String>("picker_target_skills_seed")
            // Malformed JSON ends the effect without changing targets. The result is already
            // removed, so it is not retried.
            val names = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(CompactSkillLevel.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.applyTargetSkillNames(names)
        }
    LaunchedEffect(targetRampageSkillResult) {
            val raw = targetRampageSkillResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_target_rampage_skill")
            backStackEntry.savedStateHandle.remove<String>("picker_target_rampage_skill_seed")
            // The rampage result is a plain name, passed through without JSON decoding.
            viewModel.applyTargetRampageSkillName(raw)
        }
    LaunchedEffect(weaponLocksResult) {
            val raw = weaponLocksResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_manual_weapon_locks")
            backStackEntry.savedStateHandle.remove<String>("picker_manual_weapon_locks_seed")
            val names = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(String.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.applyManualWeaponLockIds(names)
        }
    LaunchedEffect(armorLocksResult) {
            val raw = armorLocksResult ?: return@LaunchedEffect
            backStackEntry.savedStateHandle.remove<String>("picker_manual_armor_locks")
            backStackEntry.savedStateHandle.remove<String>("picker_manual_armor_locks_seed")
            val locks = raw.runCatching {
                shareJson.decodeFromString(ListSerializer(ManualArmorLock.serializer()), this)
            }.getOrNull() ?: return@LaunchedEffect
            viewModel.onManualArmorLocksChange(locks)
        }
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
            // once here. Only the unmatched events go to handleSearchEvent.
            viewModel.events.collect { event ->
                when (event) {
                    is SearchEvent.SearchNoBuildsFound ->
                        snackbarState.showSnackbar(noBuildsFoundText)
                    is SearchEvent.SearchNameTaken ->
                        snackbarState.showSnackbar(nameTakenText)
                    is SearchEvent.SearchOpenSaveDialog ->
                        showSaveDialog = true
                    else -> handleSearchEvent(event, snackbarState, navigator)
                }
            }
        }

        MaterialBarsScaffold(
            topBar = {
                SearchTopBarContent(
                    state = state,
                    model = viewModel,
                    hasHardConstraints = hasHardConstraints,
                    showOverflowMenu = showOverflowMenu,
                    onShowOverflowMenuChange = { showOverflowMenu = it },
                    actions = actions,
                    navigator = navigator,
                    context = context,
                    hasHardConstraints2 = hasHardConstraints,
                    saveName = saveName,
                    onSaveNameChange = { saveName = it },
                    showSaveDialog = showSaveDialog,
                    onShowSaveDialogChange = { showSaveDialog = it },
                    renameName = renameName,
                    onRenameNameChange = { renameName = it },
                    showRenameDialog = showRenameDialog,
                    onShowRenameDialogChange = { showRenameDialog = it },
                )
            },
            snackbarHost = { SnackbarHost(snackbarState) },
        ) { inner ->
            SearchContent(
                state = state,
                onSlotConstraintsChange = viewModel::onSlotConstraintsChange,
                onReinforcementSlotsChange = viewModel::onReinforcementSlotsChange,
                model = viewModel,
                navigator = navigator,
                entry = backStackEntry,
                efaEntryTitle = efaEntryTitle,
                resLabels = resLabels,
                noneText = noneText,
                onShowNameConflictDialog = { showNameConflictDialog = true },
                modifier = Modifier
                    .padding(inner)
                    .fillMaxSize()
                    .padding(horizontal = 16.dp),
            )
        }

        // 搜索条件无法满足时的原因说明。
        if (showNameConflictDialog) {
            AlertDialog(
                onDismissRequest = { showNameConflictDialog = false },
                text = {
                    Column {
                        Text(stringResource(R.string.search_slot_insufficient), fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(4.dp))
                        Text(stringResource(R.string.search_slot_insufficient_hint), fontSize = 12.sp, color = Color.Gray)
                        Spacer(Modifier.height(10.dp))
                        Text(stringResource(R.string.search_attribute_unsatisfiable), fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(4.dp))
                        Text(stringResource(R.string.search_attribute_unsatisfiable_hint), fontSize = 12.sp, color = Color.Gray)
                    }
                },
                confirmButton = {
                    TextButton(onClick = { showNameConflictDialog = false }) { Text(stringResource(R.string.model_readme_ok)) }
                },
            )
        }

        // 从已有配装带入搜索条件前的确认。
        state.seedAwaitingConfirm?.let {
            // Shown while seedAwaitingConfirm is non-null. Dismissing outside the dialog is
            // treated the same as Cancel.
            AlertDialog(
                onDismissRequest = { viewModel.onCancelBuildSearchSeed() },
                confirmButton = {
                    TextButton(onClick = { viewModel.onConfirmBuildSearchSeed() }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.onCancelBuildSearchSeed() }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { Text(stringResource(R.string.search_apply_from_build)) },
                text = { Text(stringResource(R.string.search_from_current_body)) },
            )
        }

        // 保存当前搜索配置。
        if (showSaveDialog) {
            // nameTaken is recomputed from saveName on every recomposition, so the warning follows
            // each keystroke.
            NamedSaveDialog(
                title = stringResource(R.string.search_save_search),
                initialName = saveName,
                nameTaken = saveNameTaken,
                onNameChange = { saveName = it },
                onDismiss = { showSaveDialog = false },
                onConfirm = { confirmed ->
                    viewModel.saveSearch(saveName)
                    if (confirmed) saveName = viewModel.uiState.value.currentSearchName
                }
            )
        }

        // 重命名当前已保存的搜索。
        if (showRenameDialog) {
            // The dialog closes right after the rename call. Whether the name is taken is only
            // shown through nameTaken, not checked here.
            RenameDialog(
                title = stringResource(R.string.action_rename),
                initialName = renameName,
                nameTaken = renameNameTaken,
                onNameChange = { renameName = it },
                onDismiss = { showRenameDialog = false },
                onConfirm = {
                    viewModel.renameCurrentInSession(renameName)
                    showRenameDialog = false
                }
            )
        }
}
