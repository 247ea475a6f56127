/*
 * Shows a searchable list of armor pieces for choosing the base of a Qurious armor, then opens the
 * editor for the tapped piece by its name. The view model supplies one state object holding all
 * armors, favorites, display names and filter choices, and its handlers write filter changes back
 * into that state. The list itself is filtered here, on every state change, by part, rank,
 * favorites and search text. A separate one-shot event stream carries errors, which are shown in a
 * snackbar.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.ArmorView
import com.mivono.redgaugerise.ui.components.SegmentedButtonLabel
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuriousArmorBasePicker(viewModel: QuriousArmorBasePickerViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navController = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so collection starts once and is not restarted by recomposition.
    // Because showSnackbar suspends until the snackbar is dismissed, several errors queue up and
    // show one after another.
    LaunchedEffect(viewModel) { viewModel.events.collect { event -> when (event) { is QuriousArmorBasePickerEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message) } } }

    // Recomputed whenever any field of uiState changes, including favorites. An armor must match
    // all four tests. For example, with query "  helm " trimmed to "helm", selectedRank null and
    // favorites-only off, every armor of the selected part whose localized name contains "helm" in
    // any case passes. Favorites are matched by the internal name, but search uses the localized
    // name.
    val filteredArmors = remember(uiState) { uiState.searchQuery.trim().let { query -> uiState.armors.filter { armor -> armor.part == uiState.selectedPart && (uiState.selectedRank == null || armor.setRank == uiState.selectedRank) && (!uiState.showFavoritesOnly || armor.name in uiState.favoriteNames) && (query.isBlank() || armor.localizedName.contains(query, ignoreCase = true)) } } }

    MaterialBarsScaffold(
        topBar = { modifier -> SearchTopBar(title = stringResource(R.string.qurious_select_base_armor), searchQuery = uiState.searchQuery, onSearchQueryChange = viewModel::onSearchQueryChange, modifier = modifier, onBack = { navController.popBackStack() }, placeholder = stringResource(R.string.search_placeholder), backContentDescription = stringResource(R.string.action_back), searchContentDescription = stringResource(R.string.action_search), clearContentDescription = stringResource(R.string.action_clear_search), cancelText = stringResource(R.string.action_cancel), containerColor = Color.Transparent) },
        filterBar = { modifier -> Column(modifier = modifier) { ArmorPartSegmentedPicker(selectedPart = uiState.selectedPart, partDisplayNames = uiState.partDisplayNames, onPartSelected = viewModel::onPartSelected); QuriousArmorBaseFilterBar(uiState = uiState, onRankSelected = viewModel::onRankSelected, onFavoritesOnlyToggled = viewModel::onFavoritesOnlyToggled) } },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding.withContentSpacing(bottom = 4.dp)) {
                // Keys use the armor name, so names must be unique within the filtered list, since
                // LazyColumn throws on duplicate keys.
                items(filteredArmors, key = { it.name }) { armor ->
                    val isFavorite = armor.name in uiState.favoriteNames
                    // The clickable comes before the padding, so the padded area also responds to
                    // taps. The favorite toggle passes only the name, leaving the view model to
                    // work out the new state.
                    ArmorView(
                        armor = armor,
                        modifier = Modifier.fillMaxWidth().clickable { navController.navigate(Route.QuriousArmorEditor(baseArmorName = armor.name)) }.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                        isFavorite = isFavorite,
                        onToggleFavorite = { viewModel.onFavoriteToggle(armor.name) }
                    )
                    // The divider is inset by 16dp, the same as the row's start padding, so it
                    // lines up with the row content.
                    Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp)) { HorizontalDivider() }
                }
            }
            // The part selection is left out of hasFilter because a part is always selected.
            ListOverlay(
                isEmpty = filteredArmors.isEmpty(),
                isLoaded = uiState.isLoaded,
                query = uiState.searchQuery,
                hasFilter = uiState.showFavoritesOnly || uiState.selectedRank != null,
                emptyMessage = stringResource(R.string.inventory_no_armor),
                emptyIcon = { ArmorPartIcon(part = uiState.selectedPart, size = 36.dp) }
            )
        }
    }
}

@Composable
private fun QuriousArmorBaseFilterBar(uiState: QuriousArmorBasePickerUiState, onRankSelected: (ArmorRank?) -> Unit, onFavoritesOnlyToggled: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // The leading null option stands for "all ranks"
    val rankOptions = remember { listOf<ArmorRank?>(null) + ArmorRank.entries }
    // Shows the chosen rank's display name, falling back to the enum name if the map has no entry.
    // With no rank chosen, the chip shows the generic rank label instead of "all".
    val selectedRankLabel = uiState.selectedRank?.let { uiState.rankDisplayNames[it] ?: it.name } ?: stringResource(R.string.qurious_rank)
    val allLabel = stringResource(R.string.inventory_filter_all)
    ChipBar(modifier = modifier) {
        // Option labels follow the same fallback as the chip label, and null is shown as the "all"
        // label. Because selected is true only when a rank is set, the chip highlights only while
        // ranks are actually being filtered.
        ChipPicker(options = rankOptions, label = selectedRankLabel, optionLabel = { rank -> rank?.let { uiState.rankDisplayNames[it] ?: it.name } ?: allLabel }, onSelect = onRankSelected, selected = uiState.selectedRank != null)
        ToggleChip(checked = uiState.showFavoritesOnly, label = stringResource(R.string.skills_favorites), onCheckedChange = onFavoritesOnlyToggled)
    }
}

@Composable
private fun ArmorPartSegmentedPicker(selectedPart: ArmorPart, partDisplayNames: Map<ArmorPart, String>, onPartSelected: (ArmorPart) -> Unit) {
    // Buttons follow the enum's declaration order. itemShape uses each button's index and the
    // total count to round only the outer corners of the first and last buttons.
    val parts = ArmorPart.entries
    SingleChoiceSegmentedButtonRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The empty icon lambda replaces the default checkmark shown on the selected button.
        parts.forEachIndexed { index, part -> SegmentedButton(selected = part == selectedPart, onClick = { onPartSelected(part) }, shape = SegmentedButtonDefaults.itemShape(index, parts.size), icon = {}) { SegmentedButtonLabel(partDisplayNames[part] ?: part.name) } }
    }
}
