/*
 * Renders inventory search results as one scrolling list in which each hit is drawn by
 * SearchHitItem, which receives every category's view model and UI state so one row composable can
 * handle any kind of hit. Rows are keyed by inventorySearchHitKey, and an empty-state overlay is
 * stacked over the list in the same box, fed by whether hits is empty, catalog readiness and the
 * applied query. Two smaller helpers supply a padded group label and a row that calls a delete
 * callback when swiped from end to start.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.pebble.ListOverlay
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * Dense mixed inventory hits for list search.
 */
@Composable
fun InventorySearchResults(
    hits: List<InventorySearchHit>,
    catalogReady: Boolean,
    appliedQuery: String,
    contentPadding: PaddingValues,
    weaponVm: WeaponListViewModel,
    weaponState: WeaponListUiState,
    armorVm: ArmorSetListViewModel,
    armorState: ArmorSetListUiState,
    charmVm: CharmListViewModel,
    charmState: CharmListUiState,
    decorationVm: DecorationListViewModel,
    decorationState: DecorationListUiState,
    rampageDecorationVm: RampageDecorationListViewModel,
    rampageState: RampageDecorationListUiState,
    augmentedVm: AugmentedWeaponListViewModel,
    augmentedState: AugmentedWeaponListUiState,
    quriousArmorVm: QuriousArmorListViewModel,
    quriousArmorState: QuriousArmorListUiState
) {
    // The navigator is resolved once at this level and handed to every row as a parameter.
    val navigator = LocalNavigator.current
    // Later children of a Box draw above earlier ones, so ListOverlay, declared after the
    // LazyColumn, is layered on top of the list.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding.withContentSpacing(top = 4.dp, bottom = 4.dp)
        ) {

        // Keys keep per-row state, such as a swipe state, attached to the same hit when the list
        // changes; LazyColumn requires each key to be unique within hits.
        items(
            hits,
            key = { hit -> inventorySearchHitKey(hit) }
        ) { hit ->
            SearchHitItem(
                hit = hit,
                weaponVm = weaponVm,
                weaponState = weaponState,
                navigator = navigator,
                armorState = armorState,
                armorVm = armorVm,
                charmVm = charmVm,
                decorationState = decorationState,
                decorationVm = decorationVm,
                rampageState = rampageState,
                rampageVm = rampageDecorationVm,
                augmentedVm = augmentedVm,
                quriousArmorVm = quriousArmorVm,
                charmState = charmState,
                augmentedState = augmentedState,
                quriousArmorState = quriousArmorState
            )
        }

        }

        // Empty-state overlay drawn above the list
        ListOverlay(
            isEmpty = hits.isEmpty(),
            isLoaded = catalogReady,
            query = appliedQuery
        )
    }
}

@Composable
internal fun SearchGroupHeader(label: String) {
    // Padding is 16.dp on the start, top and end sides but only 8.dp at the bottom.
    Text(
        text = label,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
internal fun InventorySwipeDeleteRow(
    onDelete: () -> Unit,
    content: @Composable () -> Unit
) {
    // Because list items are keyed, this remembered swipe state stays with its hit rather than its
    // position.
    val dismissState = rememberSwipeToDismissBoxState()
    // The lambda is rebuilt only when a different onDelete arrives; any value other than
    // EndToStart is ignored.
    val onValueChanged = remember(onDelete) {
        { value: SwipeToDismissBoxValue ->
            if (value == SwipeToDismissBoxValue.EndToStart) onDelete()
        }
    }
    // Start-to-end dismissal is disabled, so only the end-to-start swipe can reach onDismiss, and
    // the empty backgroundContent means nothing is drawn behind the row while it moves.
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {},
        enableDismissFromStartToEnd = false,
        enableDismissFromEndToStart = true,
        onDismiss = onValueChanged,
        content = {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.TopStart
            ) {
                // The wrapping Box fills the row's width and paints the surface color behind the
                // caller's content.
                content()
            }
        },
    )
}
