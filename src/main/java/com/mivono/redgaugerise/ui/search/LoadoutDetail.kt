/*
 * Shows one loadout from search results in full and lets the user save a copy of it under a chosen
 * name. All displayed data comes from the view model's uiState. One-off events such as a completed
 * save, errors and review prompts arrive on viewModel.events and go to
 * LoadoutDetailEventCollector, which can close the save dialog and pop back. The dialog's
 * visibility and the typed name live in local remembered state, and confirming passes them to
 * onSaveBuild.
 */
package com.mivono.redgaugerise.ui.search

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.LabeledContent
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.build.BuildContentView
import com.mivono.redgaugerise.ui.build.BuildExclusion
import com.mivono.redgaugerise.ui.components.NamedSaveDialog
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Full loadout detail page from search results, with saving a copy as a local build.
 */
@Composable
fun LoadoutDetail(viewModel: LoadoutDetailViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val activity = LocalActivity.current
    val snackbarState = remember { SnackbarHostState() }

    var showSaveDialog by remember { mutableStateOf(false) }
    var saveName by remember { mutableStateOf("") }

    // The taken-name check uses the trimmed text, so "Build A " counts as taken when "Build A"
    // exists. An empty or all-whitespace name is never reported as taken.
    val saveNameTrimmed = saveName.trim()
    val nameAlreadyExists = saveNameTrimmed.isNotEmpty() && state.buildNames.containsKey(saveNameTrimmed)
    val title = stringResource(R.string.build_detail_title)

    // Keyed on viewModel, so one collector runs for as long as this composable stays in
    // composition, and it restarts only if a different view model is supplied. The showSaveDialog
    // lambda writes back into this composable's own state.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(
            LoadoutDetailEventCollector(
                navigator = navigator,
                activity = activity,
                snackbarState = snackbarState,
                showSaveDialog = { showSaveDialog = it },
            ),
        )
    }

    // The Save action stays disabled until a loadout is loaded. Its prefilled name falls back from
    // the search name to the EFA config name, then the weapon's localized name, then the screen
    // title. For example, with no search name but a config called "X", the dialog opens with "X".
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = title,
                barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    TextButton(
                        onClick = {
                            val default = state.searchName
                                ?: state.efaConfigName
                                ?: state.loadout?.weapon?.localizedName
                                ?: title
                            saveName = default
                            showSaveDialog = true
                        },
                        enabled = state.loadout != null,
                    ) {
                        Text(stringResource(R.string.action_save))
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarState) },
    ) { paddingValues ->
        val l = state.loadout ?: return@MaterialBarsScaffold

        // This point is reached only once the loadout is non-null. Padding comes after
        // verticalScroll, so the scaffold insets sit inside the scrolled content.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The effective-attack section appears only for loadouts with a weapon. Tapping the
            // row opens EFADetail for state.index.
            if (l.weapon != null) {
                Section(header = stringResource(R.string.efa_effective_attack)) {
                    item {
                        val onTap = { navigator.navigate(Route.EFADetail(index = state.index)) }
                        val configName = state.efaConfigName
                            ?: stringResource(R.string.common_no_config)
                        LabeledContent(
                            label = configName,
                            modifier = Modifier.clickable { onTap() },
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // The EFA is shown with one decimal, so 123.456 becomes "123.5",
                                // in the normal surface colour. While efaResult is null the row
                                // shows "-" in the muted variant colour.
                                val efaText = state.efaResult?.let { "%.1f".format(it.efa) } ?: "-"
                                Text(
                                    efaText,
                                    color = if (state.efaResult == null) {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                    } else {
                                        MaterialTheme.colorScheme.onSurface
                                    },
                                )
                                DisclosureIndicator()
                            }
                        }
                    }
                }
            }

            // The handler is read from SearchSessionStore once and then remembered. When it is
            // null, the build view gets no exclusion support. Otherwise each exclusion check looks
            // the target up in the current state.exclusions.
            val exclusionHandler = remember { SearchSessionStore.getExclusionHandler() }
            BuildContentView(
                loadout = l,
                maxSharpnessTotal = state.maxSharpnessTotal,
                exclusion = if (exclusionHandler != null) {
                    BuildExclusion(
                        handler = exclusionHandler,
                        isExcluded = { target -> state.exclusions.isExcluded(target) },
                    )
                } else {
                    null
                },
                gameDb = viewModel.gameDb,
            )
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }

    // Confirming does not close the dialog itself. It stays open until a BuildSaved event hides
    // it, while dismissing closes it at once. The name is passed as typed, along with the dialog's
    // overwrite choice.
    if (showSaveDialog) {
        NamedSaveDialog(
            title = stringResource(R.string.build_save),
            name = saveName,
            onNameChange = { saveName = it },
            nameTaken = nameAlreadyExists,
            onDismiss = { showSaveDialog = false },
            onConfirm = { overwrite -> viewModel.onSaveBuild(saveName, overwrite) },
        )
    }
}
