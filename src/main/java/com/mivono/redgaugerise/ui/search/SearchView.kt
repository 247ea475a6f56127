package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.mivono.pebble.CapsuleButton
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R

/**
 * The menu is closed before the reset is handed to the view model.
 */
private fun resetSearch(model: SearchViewModel, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    model.onResetSearch()
}

// Read and write helpers for the screen's remembered state.
private fun readFlag13(state: MutableState<Boolean>) = state.value

private fun writeFlag14(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag7(state: MutableState<Boolean>) = state.value

internal fun writeFlag8(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlag3(state: MutableState<Boolean>) = state.value

private fun writeFlag4(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readText10(state: MutableState<String>) = state.value

private fun readText16(state: MutableState<String>) = state.value

private fun readFlag19(state: MutableState<Boolean>) = state.value

private fun writeFlag20(state: MutableState<Boolean>, value: Boolean) {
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
    hasInventory: Boolean,
    menuExpanded: MutableState<Boolean>,
    docActions: SearchDocumentActions,
    navController: NavHostController,
    context: Context,
    canShare: Boolean,
    newNameText: MutableState<String>,
    showNewDialog: MutableState<Boolean>,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
    hazeModifier: Modifier,
) {
    // While a search runs, the title shows progress built from elapsed seconds and results found
    // so far; otherwise it shows the current search name, or the untitled string when that name is
    // null.
    val title = if (searchUiState(uiState).isSearching) {
        searchProgressTitle(
            searchUiState(uiState).searchElapsedSeconds,
            searchUiState(uiState).resultsFoundDuringSearch,
        )
    } else {
        searchUiState(uiState).currentSearchName ?: stringResource(R.string.common_untitled)
    }
    // The haze modifier goes to the top bar itself, not to the actions.
    PebbleTopBar(
        title = title,
        modifier = hazeModifier,
        actions = {
            SearchViewTopBarActions(
                uiState, viewModel, hasInventory, menuExpanded, docActions, navController, context,
                canShare, newNameText, showNewDialog, renameText, showRenameDialog,
            )
        },
    )
}

/**
 * Action row of the top bar. It switches between search and stop depending on whether a search is
 * running, and holds the overflow menu.
 */
@Composable
private fun RowScope.SearchViewTopBarActions(
    uiState: State<SearchUiState>,
    viewModel: SearchViewModel,
    hasInventory: Boolean,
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
    // The stop button replaces the search button only while a search runs. It is disabled once
    // stopping has begun, so stop cannot be requested again until isStoppingSearch clears.
    if (searchUiState(uiState).isSearching) {
        CapsuleButton(
            text = stringResource(
                if (searchUiState(uiState).isStoppingSearch) {
                    R.string.action_stopping
                } else {
                    R.string.action_stop
                },
            ),
            onClick = remember(viewModel) { viewModel::stopSearch },
            enabled = !searchUiState(uiState).isStoppingSearch,
        )
    } else {
        // Searching needs both a non-null inventory in the UI state and hasInventory; if either is
        // missing, the button stays disabled.
        CapsuleButton(
            text = stringResource(R.string.action_search),
            onClick = remember(viewModel) { viewModel::startSearch },
            enabled = searchUiState(uiState).inventory != null && hasInventory,
        )
    }
    // The progress spinner sits beside the buttons only while a save is in progress.
    if (searchUiState(uiState).isSaving) {
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
    }
    IconButton(onClick = { writeFlag20(menuExpanded, true) }) {
        Icon(Icons.Default.MoreVert, stringResource(R.string.cd_more))
    }
    // Any dismissal, such as a tap outside, clears the same flag the overflow button sets.
    PebbleDropdownMenu(expanded = readFlag19(menuExpanded), onDismissRequest = { writeFlag20(menuExpanded, false) }) {
        SearchViewMoreMenu(
            viewModel, docActions, uiState, navController, context, canShare, menuExpanded,
            newNameText, showNewDialog, renameText, showRenameDialog,
        )
    }
}

/**
 * Overflow menu entries. Each click handler closes the menu as part of its action. Save, Save As,
 * Rename and Share are enabled only by their matching flags.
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
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_reset_search)) },
        onClick = remember(viewModel) { { resetSearch(viewModel, menuExpanded) } },
        leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_save)) },
        onClick = remember(uiState, viewModel) { {
            saveAsMenuAction(viewModel, menuExpanded, uiState, newNameText, showNewDialog)
        } },
        leadingIcon = { Icon(Icons.Default.Done, contentDescription = null) },
        enabled = docActions.canSave,
    )
    // The new-name field is cleared before the dialog opens, so Save As always starts from an
    // empty name.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_save_as)) },
        onClick = remember { { writeFlag20(menuExpanded, false); writeText11(newNameText, ""); writeFlag8(showNewDialog, true) } },
        leadingIcon = { Icon(Icons.Default.Add, contentDescription = null) },
        enabled = docActions.canSaveAs,
    )
    // The rename field is filled with the current search name, read when the item is clicked, or
    // with an empty string when the search has no name yet.
    DropdownMenuItem(
        text = { Text(stringResource(R.string.action_rename)) },
        onClick = remember(uiState) { { writeFlag20(menuExpanded, false); writeText17(renameText, searchUiState(uiState).currentSearchName ?: ""); writeFlag14(showRenameDialog, true) } },
        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
        enabled = docActions.canRename,
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_open)) },
        onClick = remember(navController) { { menuNavigate4(navController, menuExpanded) } },
        leadingIcon = { Icon(Icons.Default.List, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_saves_management)) },
        onClick = remember(navController) { { menuNavigate5(navController, menuExpanded) } },
        leadingIcon = { Icon(Icons.Default.Build, contentDescription = null) },
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_share)) },
        onClick = remember(uiState, context) { { menuShare6(context, menuExpanded, uiState) } },
        leadingIcon = { Icon(Icons.Default.Share, contentDescription = null) },
        enabled = canShare,
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.menu_settings)) },
        onClick = remember(navController) { { menuNavigate7(navController, menuExpanded) } },
        leadingIcon = { Icon(Icons.Default.Settings, contentDescription = null) },
    )
}
