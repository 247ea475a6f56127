/*
 * Shows the effective-attack screen for one build: it reads UI state from the view model, lets the
 * user pick a saved config that matches the build's weapon type, and shows the computed result as
 * a summary plus a detail panel. A pick goes back through onConfigSelected, and the view model
 * answers with new state that is collected here and recomposes the screen. Errors come on a
 * separate event stream and appear as snackbars. The top bar's overflow menu opens the glossary
 * route.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Picker
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.build.BuildEFADetailEvent
import com.mivono.redgaugerise.ui.build.BuildEFADetailViewModel
import com.mivono.redgaugerise.ui.components.EFASummaryView
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
fun EFADetailView(viewModel: BuildEFADetailViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started, so state
    // only updates while the screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val navigator = LocalNavigator.current
    val build = state.build
    // Only configs made for the build's current weapon type can be chosen
    val filteredConfigs = state.configs.filter {
        // With no build, loadout or weapon, the right side is null, so a config passes only if its
        // weaponType is null too.
        it.weaponType == build?.loadout?.weapon?.type
    }
    // If the selected id is null, or belongs to a config of another weapon type, this yields null
    // and the picker shows the none label instead.
    val selectedConfig = filteredConfigs.firstOrNull { it.id == state.selectedConfigId }
    val noneSlot = stringResource(R.string.common_none)
    val defaultConfigName = stringResource(R.string.common_config)
    // Tracks whether the overflow menu is open; remember keeps it across recompositions but it is
    // not saved across configuration changes.
    var moreVisible by remember { mutableStateOf(false) }

    // Keyed on viewModel, so one collector runs for the life of that instance; showSnackbar
    // suspends until the snackbar is dismissed, so later errors wait their turn instead of
    // replacing it.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is BuildEFADetailEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.efa_effective_attack),
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                actions = {
                    IconButton(onClick = { moreVisible = true }) {
                        Icon(Icons.Filled.MoreVert, stringResource(R.string.action_more_options))
                    }
                    PebbleDropdownMenu(expanded = moreVisible, onDismissRequest = { moreVisible = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.efa_glossary)) },
                            onClick = {
                                moreVisible = false
                                navigator.navigate(Route.EFAGlossary)
                            },
                            leadingIcon = { Icon(Icons.AutoMirrored.Filled.MenuBook, null) },
                        )
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Section {
                item {
                    // The options always start with None, then one Config per filtered config, so
                    // two matching configs give three entries. Picking None sends null to
                    // onConfigSelected, which the view model receives as no selection.
                    Picker(
                        label = defaultConfigName,
                        selectedText = selectedConfig?.name ?: noneSlot,
                        options = listOf<BuildEFAConfigChoice>(BuildEFAConfigChoice.None) +
                            filteredConfigs.map { BuildEFAConfigChoice.Config(it.id, it.name) },
                        optionLabel = {
                            when (it) {
                                is BuildEFAConfigChoice.Config -> it.label
                                BuildEFAConfigChoice.None -> noneSlot
                            }
                        },
                        onSelect = { viewModel.onConfigSelected((it as? BuildEFAConfigChoice.Config)?.id) },
                    )
                }
                // The summary row is added only once a result exists, so the section holds just
                // the picker until then.
                state.result?.let { result ->
                    item { EFASummaryView(result, Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) }
                }
            }

            // The detail panel needs both the result and the build's loadout, so it stays hidden
            // while either is missing.
            if (build != null) state.result?.let { EFAResultDetail(it, build.loadout) }
            // Gives 16dp of trailing space below the last block, added after the column's own 16dp
            // spacing.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}
