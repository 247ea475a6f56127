package com.mivono.redgaugerise.ui.efa

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult

@Composable
fun EFAConfigEditor(
    entry: NavBackStackEntry,
    model: EFAConfigEditorViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val snackbarState = remember { SnackbarHostState() }
    val controller = LocalNavigator.current
    val fromSearch = entry.toRoute<Route.EFAConfigEditor>().fromSearch
    var showNameDialog by remember { mutableStateOf(false) }
    var newConfigName by remember { mutableStateOf("") }

    val trimmedName = uiState.name.trim()
    val existingId = uiState.configNames[trimmedName]
    // Only a different config under the same trimmed name counts as taken, so re-saving the
    // current config under its own name passes; a blank name is never flagged.
    val nameTaken = trimmedName.isNotEmpty() && existingId != null && existingId != uiState.configId
    // No id is excluded here: this dialog saves a new config, so any existing config with that
    // name counts as taken.
    val newNameTaken = newConfigName.trim().isNotEmpty() &&
        uiState.configNames[newConfigName.trim()] != null

    val nameTakenText = stringResource(R.string.common_name_taken)
    val hitzoneNotSetText = stringResource(R.string.efa_select_hitzone_message)
    val motionValueNotSetText = stringResource(R.string.efa_select_motion_value_message)
    val hitzoneResult = rememberPickerStringResult(entry, "picker_hitzone_target")
    val sharpnessResult = rememberPickerStringResult(entry, "picker_sharpness_mode")
    val motionValueResult = rememberPickerStringResult(entry, "picker_motion_value")

    // Picker results come back through the saved state handle; consume them once and clear them.
    LaunchedEffect(hitzoneResult) {
        // Null means no pending result. Removing the key below sets the result back to null and
        // restarts this effect, which then returns here.
        val serialized = hitzoneResult ?: return@LaunchedEffect
        // The result and its seed are removed before decoding, so a payload that fails to decode
        // is dropped rather than handled again.
        entry.savedStateHandle.remove<String>("picker_hitzone_target")
        entry.savedStateHandle.remove<String>("picker_hitzone_target_seed")
        runCatching { shareJson.decodeFromString(HitzoneTargetPayload.serializer(), serialized) }
            .getOrNull()?.let { model.onTargetChange(it.toTarget()) }
    }
    LaunchedEffect(sharpnessResult) {
        val serialized = sharpnessResult ?: return@LaunchedEffect
        entry.savedStateHandle.remove<String>("picker_sharpness_mode")
        entry.savedStateHandle.remove<String>("picker_sharpness_mode_seed")
        runCatching { shareJson.decodeFromString(SharpnessMode.serializer(), serialized) }
            .getOrNull()?.let { model.onSharpnessModeChange(it) }
    }
    LaunchedEffect(motionValueResult) {
        val serialized = motionValueResult ?: return@LaunchedEffect
        entry.savedStateHandle.remove<String>("picker_motion_value")
        entry.savedStateHandle.remove<String>("picker_motion_value_seed")
        runCatching { shareJson.decodeFromString(MotionValueSelection.serializer(), serialized) }
            .getOrNull()?.let { model.onMotionValueChange(it) }
    }
    LaunchedEffect(model) {
        model.events.collect { event ->
            when (event) {
                is EFAConfigEditorEvent.NavigateBack -> {
                    // When opened from search, the editor and everything down to and including the
                    // RedGaugeRise route are popped and replaced by the search screen.
                    if (fromSearch) controller.navigate(Route.EFASearch) {
                        popUpTo<Route.RedGaugeRise> { inclusive = true }
                    } else controller.popBackStack()
                }
                is EFAConfigEditorEvent.ShowNameDialog -> {
                    // The dialog always opens with an empty name, not the one typed last time.
                    newConfigName = ""
                    showNameDialog = true
                }
                is EFAConfigEditorEvent.ShowNameTakenError -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later events wait
                    // in the collector until then.
                    snackbarState.showSnackbar(nameTakenText)
                }
                is EFAConfigEditorEvent.ShowHitzoneRequired -> {
                    snackbarState.showSnackbar(hitzoneNotSetText)
                }
                is EFAConfigEditorEvent.ShowMotionValueRequired -> {
                    snackbarState.showSnackbar(motionValueNotSetText)
                }
            }
        }
    }

    MaterialBarsScaffold(
        onContent = { sizeModifier ->
            EFAConfigEditorContent(
                controller = controller,
                model = model,
                nameTaken = nameTaken,
                uiState = uiState,
                hazeModifier = sizeModifier
            )
        },
        snackbarHost = { EFAConfigEditorSnackbar(snackbarState) },
        onPaddingContent = { contentPadding ->
            EFAConfigEditorBody(
                model = model,
                nameTaken = nameTaken,
                uiState = uiState,
                entry = entry,
                controller = controller,
                contentPadding = contentPadding
            )
        }
    )

    if (showNameDialog) {
        NamedSaveDialog(
            title = stringResource(R.string.efa_save_config),
            initialName = newConfigName,
            onNameChange = { newConfigName = it },
            isTaken = newNameTaken,
            onDismiss = { showNameDialog = false },
            onConfirm = remember(model) {
                { confirmed: Boolean ->
                    showNameDialog = false
                    model.onSaveConfig(newConfigName.trim(), confirmed)
                }
            }
        )
    }
}
