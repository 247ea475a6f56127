package com.mivono.redgaugerise.ui.efa

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R

/**
 * Top bar for the config editor. The save action's label, color and enabled state come from
 * uiState, and isBuiltin turns an edit into a replace.
 */
@Composable
internal fun EditorContent(
  navController: NavHostController,
  viewModel: EFAConfigEditorViewModel,
  isBuiltin: Boolean,
  uiState: State<EFAConfigEditorUiState>,
  hazeModifier: Modifier,
) {
  // The save lambda is remembered per viewModel and isBuiltin, so recompositions reuse it. The
  // button stays disabled while isSaving is true or canSave is false.
  PebbleTopBar(
    title = stringResource(R.string.efa_editor_title),
    hazeModifier = hazeModifier,
    onBack = { navController.popBackStack() },
    backContentDescription = stringResource(R.string.action_back),
    actions = {
      val onSave = remember(viewModel, isBuiltin) { { viewModel.onSaveClick(isBuiltin) } }
      val saveEnabled = readEditorState(uiState).canSave && !readEditorState(uiState).isSaving
      // Saving over an existing built-in config is a replace, shown in the error color.
      val actionColor =
          if (readEditorState(uiState).isEditing && isBuiltin) {
            MaterialTheme.colorScheme.error
          } else {
            MaterialTheme.colorScheme.primary
          }
      TextButton(
        onClick = onSave,
        enabled = saveEnabled,
        colors = ButtonDefaults.textButtonColors(contentColor = actionColor),
      ) {
        // The label uses the same condition as actionColor, so change both together.
        Text(
          text =
            stringResource(
              if (readEditorState(uiState).isEditing && isBuiltin) R.string.action_replace
              else R.string.action_save
            )
        )
      }
    },
  )
}

@Composable
internal fun EditorSnackbarHost(snackbarHostState: androidx.compose.material3.SnackbarHostState) {
  SnackbarHost(hostState = snackbarHostState)
}
