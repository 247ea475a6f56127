/*
 * Private pieces of the search screen's save, rename and upload dialogs, plus a wrapper for the
 * wide form layout. Buttons either pass a click straight to a SearchViewModel method or clear a
 * dialog flag held in a MutableState the caller owns. The confirm helpers read the current text
 * from that shared state at click time before calling the view model.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ResistanceType

// Saves under the current name; the flag selects overwrite and its negation is passed as the other option.
private fun onSaveConfirmed(
    viewModel: SearchViewModel,
    saveName: MutableState<String>,
    overwrite: Boolean,
) {
    // With overwrite true the call gets (name, true, false); with false it gets (name, false,
    // true).
    viewModel.onSaveCurrent(
        saveName.value,
        overwrite,
        !overwrite,
    )
}

@Composable
private fun CancelOverwriteButton(
    showOverwriteDialog: MutableState<Boolean>,
) {
    // Cancel only hides the overwrite dialog; nothing is saved and the view model is not called.
    TextButton(
        onClick = {
            showOverwriteDialog.value = false
        },
    ) {
        Text(stringResource(R.string.cancel))
    }
}

@Composable
private fun SaveHereButton(
    viewModel: SearchViewModel,
) {
    // The method reference hands the click straight to the view model; the button keeps no state.
    TextButton(onClick = viewModel::onSaveHere) {
        Text(stringResource(R.string.save_here))
    }
}

@Composable
private fun UploadJsonButton(
    viewModel: SearchViewModel,
) {
    TextButton(onClick = viewModel::onUploadJson) {
        Text(stringResource(R.string.upload_json))
    }
}

private fun onRenameConfirmed(
    viewModel: SearchViewModel,
    renameText: MutableState<String>,
    showRenameDialog: MutableState<Boolean>,
) {
    // Sends the text exactly as it stands at confirm time, with no trimming or empty check here.
    viewModel.onRenameCurrent(
        renameText.value
    )
    // The dialog closes once the call returns, whatever the rename did.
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
        // Arguments are positional and follow the callee's order, not this function's; noneText
        // and efaConfigText are both String, so swapping them would still compile.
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
