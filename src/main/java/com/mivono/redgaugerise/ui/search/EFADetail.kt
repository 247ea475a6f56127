/*
 * Renders the effective-attack detail screen from the lifecycle-aware UI state of
 * EFADetailViewModel. On each recomposition it keeps only the configs whose weapon type matches
 * the loadout's weapon and finds the selected one by id. It feeds those configs to a picker, whose
 * choices go back to the view model through onConfigSelected. A local flag opens a top-bar menu
 * that leads to the glossary route. When a result exists, it appears as a summary inside the
 * section and, if there is also a loadout, as a full detail block below.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.mivono.redgaugerise.ui.components.EFASummaryView
import com.mivono.redgaugerise.ui.efa.EFAResultDetail
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@Composable
fun EFADetail(
    model: EFADetailViewModel = hiltViewModel(),
) {
    val ui       by model.uiState.collectAsStateWithLifecycle()
    val nav = LocalNavigator.current
    val loadout  = ui.loadout
    // With no loadout or no weapon, the comparison is against null, so a config is kept only if
    // its weaponType equals null.
    val compatible = ui.configs.filter { it.weaponType == loadout?.weapon?.type }
    // The lookup searches only the compatible configs, so a selectedConfigId that belongs to
    // another weapon type gives null and the picker shows the none label.
    val selected   = compatible.firstOrNull { it.id == ui.selectedConfigId }
    // These labels are resolved once up front so the picker's selected text and option-label
    // lambda can reuse them.
    val noneLabel  = stringResource(R.string.common_none)
    val configLabel = stringResource(R.string.common_config)
    // remember keeps the menu's open flag across recompositions, but the flag is not saved across
    // configuration changes.
    var showGlossaryMenu by remember { mutableStateOf(false) }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.efa_effective_attack),
                modifier = barModifier,
                onBack = remember(nav) { { nav.popBackStack() } },
                backContentDescription = stringResource(R.string.action_back),
            ) {
                IconButton(onClick = { showGlossaryMenu = true }) {
                    Icon(Icons.AutoMirrored.Outlined.MenuBook, contentDescription = null)
                }
                // Dismissing the menu only clears the flag that the icon button set.
                PebbleDropdownMenu(
                    expanded = showGlossaryMenu,
                    onDismissRequest = { showGlossaryMenu = false },
                ) {
                    // The flag is cleared before navigating, so the menu is closed when the
                    // glossary route is pushed.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.efa_glossary)) },
                        leadingIcon = {
                            Icon(
                                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                            )
                        },
                        onClick = {
                            showGlossaryMenu = false
                            nav.navigate(Route.EFAGlossary)
                        },
                    )
                }
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Section {
                item {
                    // onSelect turns a choice into an id through a safe cast: Config with id 7
                    // sends 7, and None sends null.
                    Picker(
                        label = configLabel,
                        selectedText = selected?.name ?: noneLabel,
                        options = buildList {
                            // None always comes first, so the picker has at least one option even
                            // when no config is compatible.
                            add(EFAConfigChoice.None)
                            addAll(compatible.map { EFAConfigChoice.Config(it.id, it.name) })
                        },
                        optionLabel = { choice ->
                            when (choice) {
                                EFAConfigChoice.None -> noneLabel
                                is EFAConfigChoice.Config -> choice.label
                            }
                        },
                        onSelect = { choice ->
                            val configId = (choice as? EFAConfigChoice.Config)?.id
                            model.onConfigSelected(configId)
                        },
                    )
                }
                // The summary row is added only while the state holds a non-null result.
                ui.result?.let { result ->
                    item {
                        EFASummaryView(
                            result = result,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                    }
                }
            }
            // The detailed breakdown needs both a result and a loadout; with a result but no
            // loadout, only the summary shows.
            if (loadout != null) {
                ui.result?.let { result -> EFAResultDetail(result, loadout) }
            }
            // The Spacer adds 16dp of bottom padding after the last block, on top of the column's
            // 16dp spacing.
            Spacer(Modifier.padding(bottom = 16.dp))
        }
    }
}
