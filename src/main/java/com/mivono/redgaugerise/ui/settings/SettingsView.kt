/*
 * Lays out the settings list from the settings view model's state and carries out its one-off
 * events. Tapping the check row starts a check in the view model. While the check runs, the row is
 * disabled and shows a spinner; afterwards it shows a check mark on success, or the error text
 * beneath on failure. When the state reports an update, a download row appears whose button calls
 * downloadUpdate. OpenDownload events are opened as a view intent.
 */
package com.mivono.redgaugerise.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.SectionHeader
import com.mivono.pebble.SectionStyle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Settings: the installed version, a check for updates against the release manifest, the download
 * of a newer release, and the release history (bundled, or the fetched one after a check).
 */
@Composable
fun SettingsView(viewModel: SettingsViewModel = hiltViewModel()) {
    val nav = LocalNavigator.current
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition, because stringResource cannot be called from the coroutine
    // below.
    val openFailedMessage = stringResource(R.string.settings_update_open_failed)

    // The collector lives while this screen is composed and restarts only for a new view model.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                // Opened as the update prompt opens it; a snackbar when no app handles the link.
                is SettingsEvent.OpenDownload -> try {
                    // The URL is parsed as given and opened with a view intent, leaving the choice
                    // of app to the system.
                    context.startActivity(Intent(Intent.ACTION_VIEW, event.url.toUri()))
                } catch (_: ActivityNotFoundException) {
                    snackbarHostState.showSnackbar(openFailedMessage)
                }
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { PebbleTopBar(stringResource(R.string.common_settings), it, onBack = { nav.popBackStack() }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding.withContentSpacing(bottom = 16.dp)) {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.settings_current_version)) },
                    trailingContent = { Text(uiState.currentVersionName) },
                )
            }
            item { HorizontalDivider() }
            item {
                // Tapping is disabled while a check runs, so the row cannot start a second one.
                // supportingContent is null when there is no error, so the row has no second line
                // then.
                ListItem(
                    headlineContent = { Text(stringResource(R.string.settings_check_for_updates)) },
                    supportingContent = uiState.error?.let { error ->
                        { Text(error.message, color = MaterialTheme.colorScheme.error) }
                    },
                    trailingContent = {
                        when {
                            // The spinner takes precedence over the check mark; with neither flag
                            // set, the trailing slot stays empty.
                            uiState.isChecking -> CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                            uiState.isCheckSuccessful -> Icon(Icons.Default.Check, contentDescription = null)
                        }
                    },
                    modifier = Modifier.clickable(enabled = !uiState.isChecking, onClick = viewModel::checkForUpdates),
                )
            }
            // Shown only while the state reports a newer release; the button hands the download to
            // the view model.
            if (uiState.updateAvailable) {
                item {
                    ListItem(
                        headlineContent = { Text(stringResource(R.string.settings_update_available_message)) },
                        trailingContent = {
                            Button(onClick = viewModel::downloadUpdate) {
                                Text(stringResource(R.string.settings_download_update))
                            }
                        },
                    )
                }
            }
            item { HorizontalDivider() }
            item {
                SectionHeader(stringResource(R.string.settings_latest_changes), style = SectionStyle.Grouped)
            }
            // Keyed by version code, which must be unique within the history because the lazy list
            // rejects duplicate keys. Each note becomes its own bulleted line, so the notes A and
            // B show as • A, then • B on the next line.
            items(uiState.history, key = { it.versionCode }) { release ->
                ListItem(
                    overlineContent = { Text(release.releasedAt) },
                    headlineContent = { Text(stringResource(R.string.settings_version) + " " + release.versionName) },
                    supportingContent = { Text(release.notes.joinToString("\n") { "• $it" }) },
                )
            }
        }
    }
}
