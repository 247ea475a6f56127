/*
 * Renders the searchable material catalog screen from the view model's uiState flow, which
 * supplies the search query, filters, favorites, loading flag, error and the already filtered
 * materials. The search bar, category and source pickers and the favorites chip only call
 * view-model handlers, so every change returns as a new uiState and recomposes the screen. One-off
 * errors from viewModel.errors appear in a snackbar, while a non-null uiState.error replaces the
 * whole list with an error text. Each material is identified by its name, which is used as the
 * list key, for navigating to its detail route and for toggling favorites.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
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
import com.mivono.redgaugerise.model.Material
import com.mivono.redgaugerise.model.MaterialSourceKind
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

// List of materials with source kind, category filters, and favorites.
@Composable
fun MaterialList(viewModel: MaterialListViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // only updates while the screen is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val nav = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on viewModel, so collection starts once and restarts only if the view model instance
    // changes; showSnackbar suspends until dismissed, so errors are shown one at a time in the
    // order they arrive.
    LaunchedEffect(viewModel) {
        viewModel.errors.collect { error -> snackbarHostState.showSnackbar(error.message) }
    }
    // Read into a local because uiState is a delegated property, so uiState.error could not be
    // smart-cast to non-null inside the when branch.
    val error = uiState.error
    // Labels the null option in both pickers, which means no filter is applied.
    val noneLabel = stringResource(R.string.skill_filter_all)
    // Rebuilt on each recomposition; a source filter always has a label because every enum entry
    // is in this map.
    val sourceLabels = MaterialSourceKind.entries.associateWith { materialSourceLabel(it) }
    // A category filter that is not in uiState.categories finds no entry here, so the chip falls
    // back to the generic category prompt.
    val categoryLabels = uiState.categories.associateWith { materialCategoryLabel(it) }
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.craft_materials),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                modifier = barModifier,
                onBack = { nav.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
        filterBar = { barModifier ->
            ChipBar(modifier = barModifier) {
                // Category picker only when the catalog has any categories.
                if (uiState.categories.isNotEmpty()) {
                    // Options start with null so the first entry clears the filter, followed by
                    // the categories sorted by their displayed label; the chip is highlighted only
                    // while a category is chosen.
                    ChipPicker(
                        label = uiState.categoryFilter?.let(categoryLabels::get)
                            ?: stringResource(R.string.material_filter_category),
                        options = listOf<String?>(null) +
                            // Categories are ordered by their displayed label.
                            uiState.categories.sortedBy { categoryLabels[it] },
                        optionLabel = { categoryLabels[it] ?: noneLabel },
                        onSelect = viewModel::onCategoryChange,
                        selected = uiState.categoryFilter != null,
                    )
                }
                // Unlike categories, sources are listed in enum declaration order after the
                // leading null option, and this picker is always shown.
                ChipPicker(
                    label = uiState.sourceFilter?.let(sourceLabels::get)
                        ?: stringResource(R.string.material_filter_source),
                    options = listOf<MaterialSourceKind?>(null) + MaterialSourceKind.entries,
                    optionLabel = { sourceLabels[it] ?: noneLabel },
                    onSelect = viewModel::onSourceChange,
                    selected = uiState.sourceFilter != null,
                )
                ToggleChip(
                    label = stringResource(R.string.skills_favorites),
                    checked = uiState.showFavoritesOnly,
                    onCheckedChange = viewModel::onShowFavoritesOnly,
                )
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // An error takes precedence, so neither the catalog nor the empty or loading overlay
            // is composed while uiState.error is set.
            when {
                error != null -> Text(
                    text = error.message,
                    modifier = Modifier.padding(padding).padding(16.dp),
                    color = MaterialTheme.colorScheme.error,
                )
                else -> {
                    // Held once so the catalog and the overlay's isEmpty check read the same list.
                    val filteredMaterials = uiState.filteredMaterials
                    // The onClick factory is remembered on nav, so the same function instance is
                    // reused across recompositions and maps each material to a handler that opens
                    // its detail route.
                    AdaptiveCatalog(
                        items = filteredMaterials,
                        minColumnWidth = CatalogMetrics.SkillColumn,
                        cardAt = CatalogMetrics.SkillCardsAt,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = padding,
                        key = { it.name },
                        onClick = remember(nav) {
                            { material: Material -> { nav.navigate(Route.MaterialDetail(material.name)) } }
                        },
                    ) { material, isCard ->
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp)
                                // Cards own horizontal padding; the full-bleed
                                // list needs its own insets so text does not
                                // touch screen edges.
                                .then(if (isCard) Modifier else Modifier.padding(horizontal = 16.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) makes the name take the remaining width and pushes the
                            // favorite button to the end of the row. Only the non-card
                            // presentation makes the text itself clickable, keeping at least a
                            // 48dp touch height. The handler is remembered per nav and material,
                            // so it is rebuilt only when either changes.
                            Text(
                                material.localizedName,
                                modifier = Modifier
                                    .weight(1f)
                                    .then(
                                        if (isCard) Modifier
                                        else Modifier.clickable(
                                            onClick = remember(nav, material) {
                                                { nav.navigate(Route.MaterialDetail(material.name)) }
                                            },
                                        ),
                                    )
                                    .heightIn(min = 48.dp)
                                    .wrapContentHeight(),
                                style = MaterialTheme.typography.bodyLarge,
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                            // Membership in favoriteNames decides the icon state, and tapping
                            // sends only the material name to the view model, which must then
                            // publish an updated favoriteNames for the icon to change.
                            FavoriteButton(
                                isFavorite = material.name in uiState.favoriteNames,
                                onClick = remember(viewModel, material) { { viewModel.onFavoriteToggle(material.name) } },
                                modifier = Modifier.padding(12.dp),
                            )
                        }
                    }
                    // Overlay states
                    ListOverlay(
                        isEmpty = filteredMaterials.isEmpty(),
                        isLoaded = uiState.isLoaded,
                        query = uiState.searchQuery,
                        hasFilter = uiState.hasActiveFilter,
                        emptyMessage = stringResource(R.string.material_no_sources),
                    )
                }
            }
        }
    }
}
