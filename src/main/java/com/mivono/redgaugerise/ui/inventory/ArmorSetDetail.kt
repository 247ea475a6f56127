/*
 * Composes the armour set detail screen from ArmorSetDetailViewModel's state. uiState supplies the
 * title, the set, its unlock flag, the defence and resistance totals, the pieces, and the unlocked
 * and favourite name sets. User actions return to the view model through handler objects built
 * once per view model, and its one-off events are collected into the snackbar host. The content
 * column is drawn only while armorSet is non-null, with ListOverlay layered over it for the
 * loading and empty states.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.pebble.Toggle
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.DefenseResistanceRow
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * The armour set detail screen: the whole set's unlock switch, the set's defence and resistance
 * totals, and each piece with its own unlock and favourite toggles. The set name comes from the
 * route (read by [ArmorSetDetailViewModel] from its SavedStateHandle).
 */
@Composable
fun ArmorSetDetail(viewModel: ArmorSetDetailViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen keeps the last state it received.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // The snackbar state is remembered across recompositions, and the event collector and
    // AppErrorSnackbarHost share this one instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, collection starts once and runs until the screen leaves composition
    // or the view model changes. Every event goes to ArmorSetEventCollector.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(ArmorSetEventCollector(snackbarHostState))
    }
    // Each handler is created once per view model, so the Toggle and ArmorView callbacks keep
    // their identity across recompositions.
    val onSetUnlockedChange = remember(viewModel) { ArmorSetUnlockedChangeHandler(viewModel) }
    val onArmorUnlockToggle = remember(viewModel) { ArmorSetUnlockToggleHandler(viewModel) }
    val onArmorFavoriteToggle = remember(viewModel) { ArmorSetFavoriteToggleHandler(viewModel) }

    MaterialBarsScaffold(
        topBar = { modifier ->
            PebbleTopBar(
                title = uiState.title,
                modifier = modifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Until the set resolves, only the overlay is drawn.
            if (uiState.armorSet != null) {
                // The content padding comes after verticalScroll, so it is part of the scrolled
                // content and the first and last items can still scroll clear of the bars.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // This spacer and the final one add 8.dp and 16.dp on top of the 16.dp between
                    // sections.
                    Spacer(Modifier.size(8.dp))
                    // This first Section has no header and holds the set icon with its title, then
                    // the set-wide unlock switch.
                    Section {
                        item {
                            Row(
                                modifier = Modifier.padding(LocalItemContentPadding.current),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                armorSetDetailIcon()
                                Text(uiState.title, style = MaterialTheme.typography.titleMedium)
                            }
                        }
                        item {
                            Toggle(
                                label = stringResource(R.string.inventory_filter_unlocked),
                                checked = uiState.isSetUnlocked,
                                onCheckedChange = onSetUnlockedChange,
                            )
                        }
                    }
                    Section(header = stringResource(R.string.skill_detail_set_totals)) {
                        item {
                            DefenseResistanceRow(
                                defense = uiState.totalDefense,
                                fire = uiState.totalFire,
                                water = uiState.totalWater,
                                ice = uiState.totalIce,
                                thunder = uiState.totalThunder,
                                dragon = uiState.totalDragon,
                                modifier = Modifier.padding(LocalItemContentPadding.current),
                            )
                        }
                    }
                    Section(header = stringResource(R.string.skill_detail_pieces)) {
                        // Pieces appear in the order of uiState.armors, one item each.
                        uiState.armors.forEach { armor ->
                            item {
                                // Selection and favourite state are found by looking up the
                                // piece's name in the state's name sets, and each toggle passes
                                // that name to its handler. selectionLabel reuses the unlocked
                                // filter text, so selecting a piece here means unlocking it.
                                ArmorView(
                                    armor = armor,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                                    isSelected = armor.name in uiState.unlockedArmorNames,
                                    onToggleSelected = { onArmorUnlockToggle(armor.name) },
                                    isFavorite = armor.name in uiState.favoriteArmorNames,
                                    onToggleFavorite = { onArmorFavoriteToggle(armor.name) },
                                    selectionLabel = stringResource(R.string.inventory_filter_unlocked),
                                )
                            }
                        }
                    }
                    Spacer(Modifier.size(16.dp))
                }
            }
            // A name the game data does not know leaves armorSet null once loaded; the overlay
            // then shows the empty message instead of a blank screen.
            ListOverlay(
                isEmpty = uiState.armorSet == null,
                isLoaded = uiState.isLoaded,
                emptyMessage = stringResource(R.string.inventory_no_armor_pieces),
            )
        }
    }
}
