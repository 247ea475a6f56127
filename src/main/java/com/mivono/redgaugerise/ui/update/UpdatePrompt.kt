/*
 * Two dialogs for the app shell's update flow: one offers a newer release and the other reports a
 * failed check. Both leave every decision to the caller's callbacks. Dismissing from outside the
 * dialog runs the same callback as the later or close button.
 */
package com.mivono.redgaugerise.ui.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.update.AppRelease

/** Offers a newer release with its notes; download or put it off. */
@Composable
fun UpdatePrompt(
    release: AppRelease,
    onDismiss: () -> Unit,
    onDownload: () -> Unit,
) {
    // The body stacks the available message, the version name and each release note on its own
    // line, so a release with two notes gives four lines.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsUpdatePromptKt.updateAvailableTitle,
        text = {
            Text(
                (listOf(stringResource(R.string.settings_update_available_message), release.versionName) + release.notes)
                    .joinToString("\n"),
            )
        },
        confirmButton = { TextButton(onClick = onDownload, content = ComposableSingletonsUpdatePromptKt.downloadUpdateText) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsUpdatePromptKt.updateLaterText) },
    )
}

/** Tells that the update check failed; retry stays disabled while a check runs. */
@Composable
fun UpdateCheckFailedPrompt(
    message: String,
    isChecking: Boolean,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // This dialog has no title, and retry stays disabled while isChecking is true, so it cannot
    // start an overlapping check.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onRetry, enabled = !isChecking) { Text(stringResource(R.string.action_retry)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
    )
}
