/*
 * Shows a rename dialog for a name the caller holds: each edit goes out through onNameChange and
 * must come back as the new name, and the caller also says whether that name is taken. Done calls
 * onConfirm, while Cancel or dismissing the dialog calls onDismiss; neither hides the dialog, so
 * the caller must stop showing it.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R

@Composable
fun RenameDialog(
    title: String,
    name: String,
    onNameChange: (String) -> Unit,
    nameTaken: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Trimming is used only for the enable check, so a name made only of spaces keeps Done
    // disabled, while the field still shows and edits the untrimmed text.
    val trimmed = name.trim()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = trimmed.isNotEmpty() && !nameTaken) {
                Text(stringResource(R.string.action_done))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
        },
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Section(horizontalPadding = 0.dp) {
                    item { AutoFocusNameField(name, onNameChange) }
                }
                // The error line is shown only while nameTaken is true, which also keeps Done
                // disabled.
                if (nameTaken) {
                    Text(
                        stringResource(R.string.common_name_taken),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
            }
        },
        modifier = modifier,
    )
}
