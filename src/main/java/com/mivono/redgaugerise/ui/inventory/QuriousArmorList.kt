/*
 * Shows the user's qurious armors as a searchable catalog, one armor part at a time. State comes
 * from the view model, and the view model is told of every search, part, favorite and delete
 * action. The visible list is filtered in the composable from that state. The view model's error
 * events become snackbars, and an overlay over the catalog covers the loading and empty cases.
 * Tapping an entry opens its editor, and the add button opens a base picker for the selected part.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.navigation.NavHostController
import com.mivono.pebble.ChipBar
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.QuriousArmorIcon
import com.mivono.redgaugerise.ui.components.QuriousArmorView
import com.mivono.redgaugerise.ui.components.SegmentedButtonLabel
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.pebble.ListOverlay

@Composable
fun QuriousArmorList(viewModel: QuriousArmorListViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    // remember keeps one SnackbarHostState across recompositions, so the event collector and the
    // snackbar host share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so collection restarts only for a new instance; showSnackbar
    // suspends, so errors are shown one after another in arrival order.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is QuriousArmorListEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
            }
        }
    }

    // Keep armors of the selected part, optionally favorites only, matching the query by name or skill
    val list = remember(uiState) {
        // Trimming means a query of "  helm " matches like "helm", and a query of spaces alone
        // counts as blank and disables text matching.
        val q = uiState.searchQuery.trim()
        // The list is recomputed on any uiState change; matching ignores case, so the query "fire"
        // matches a skill named "Fire Guard".
        uiState.quriousArmors.filter { qurious ->
            qurious.part == uiState.selectedPart &&
                    (!uiState.showFavoritesOnly || qurious.id in uiState.favoriteIds) &&
                    (q.isBlank() || qurious.baseArmor.localizedName.contains(q, true) ||
                            qurious.skills.any { it.skill.localizedName.contains(q, true) })
        }
    }

    // The add action passes the selected part's enum name as a string, so the base picker opens
    // for the part currently shown.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.inventory_qurious_armors),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                onBack = { navigator.popBackStack() },
                modifier = barModifier,
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    IconButton(onClick = { navigator.navigate(Route.QuriousArmorBasePicker(uiState.selectedPart.name)) }) {
                        Icon(Icons.Default.Add, contentDescription = stringResource(R.string.action_create))
                    }
                },
            )
        },
        filterBar = { barModifier ->
            Column(modifier = barModifier) {
                // The picker only reports the choice to the view model; the list changes when the
                // new selectedPart arrives back in uiState.
                ArmorPartSegmentedPicker(
                    selectedPart = uiState.selectedPart,
                    partDisplayNames = uiState.partDisplayNames,
                    onPartSelected = viewModel::onPartSelected,
                )
                ChipBar {
                    // Turning this chip on also sets hasFilter on the overlay below, so an empty
                    // result can be shown as filtered rather than as an empty inventory.
                    ToggleChip(stringResource(R.string.skills_favorites), uiState.showFavoritesOnly, viewModel::onFavoritesOnlyToggled)
                }
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize(), Alignment.TopStart) {
            // Keying items by id lets the catalog keep each item's identity when filtering or
            // deletion changes positions.
            AdaptiveCatalog(
                items = list,
                minColumnWidth = CatalogMetrics.ArmorColumn,
                cardAt = CatalogMetrics.ArmorCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
                key = { it.id },
                // Builds the click handler for each card
                onClick = { qurious -> {
                    // The id is turned into a string because the editor route carries it as text.
                    navigator.navigate(Route.QuriousArmorEditor(qurious.id.toString()))
                } },
                onDelete = { qurious -> viewModel.onDelete(qurious.id) },
            ) { qurious, inCard -> QuriousArmorRow(qurious, qurious.id in uiState.favoriteIds,
                { navigator.navigate(Route.QuriousArmorEditor(qurious.id.toString())) },
                { viewModel.onFavoriteToggle(qurious.id) },
                inCard) }

            // The overlay is drawn over the catalog in the same Box; isLoaded stays false while
            // loading so the empty message does not flash before the first data arrives.
            ListOverlay(
                emptyMessage = stringResource(R.string.inventory_no_qurious_armors),
                isEmpty = list.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = uiState.searchQuery,
                hasFilter = uiState.showFavoritesOnly,
                emptyIcon = {
                    QuriousArmorIcon(
                        part = uiState.selectedPart,
                        size = 36.dp,
                    ) },
            )
        }
    }
}

/**
 * Segmented row with one button for each ArmorPart value; exactly one is selected, the one equal
 * to selectedPart.
 */
@Composable
private fun ArmorPartSegmentedPicker(
    selectedPart: ArmorPart,
    partDisplayNames: Map<ArmorPart, String>,
    onPartSelected: (ArmorPart) -> Unit,
) {
    // ArmorPart.entries follows declaration order, which fixes both the button order and the index
    // used for shapes.
    val entries = ArmorPart.entries
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // itemShape(index, size) rounds only the outer edges, so with three parts index 0 is
        // rounded on the start side and index 2 on the end side.
        entries.forEachIndexed { index, part ->
            SegmentedButton(
                selected = selectedPart == part,
                onClick = { onPartSelected(part) },
                shape = SegmentedButtonDefaults.itemShape(index, entries.size),
                icon = {},
            ) {
                // A part missing from partDisplayNames shows its enum name instead of an empty
                // label.
                SegmentedButtonLabel(partDisplayNames[part] ?: part.name)
            }
        }
    }
}

/**
 * Renders one armor entry, either as a full-width row with its own tap handling or inside a
 * catalog card that already handles taps.
 */
@Composable
fun QuriousArmorRow(
    qurious: QuriousArmor,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false,
) {
    // In a card the row adds no clickable of its own, since the card's onClick already opens
    // the editor; a nested clickable would split taps between two handlers.
    val tapModifier = if (inCard) Modifier else Modifier.clickable(onClick = onClick)
    // Inside a card the card supplies spacing, so only the plain row gets its own insets, with
    // less on the end side.
    val padding = if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
    // clickable is applied before padding, so the tap area covers the padded edges as well as the
    // content.
    QuriousArmorView(
        qurious = qurious,
        modifier = Modifier
            .fillMaxWidth()
            .then(tapModifier)
            .then(padding),
        isFavorite = isFavorite,
        onToggleFavorite = onFavoriteToggle,
    )
}
