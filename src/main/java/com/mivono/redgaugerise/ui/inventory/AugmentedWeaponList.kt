/*
 * Shows the stored augmented weapons as a filterable catalog, pairing each with the base weapon
 * the view model resolved for it. The screen collects the view model's UI state and its event
 * flow, turning navigation events into routes and errors into snackbars. Creating from a base goes
 * through the weapon picker. The list first writes an augment-base mode into its saved state, and
 * the picked id comes back as a picker result, which is cleared before the editor opens. Type,
 * rarity, element and favorites filters are applied here over the state, and the filter bar builds
 * its choices from the resolved weapons of the selected type.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ToggleChip
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.components.iconResOrNull
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult

/**
 * Screen entry point. It wires the picker result, the view model's events and the locally filtered
 * list into the scaffold, catalog and empty overlay.
 */
@Composable
fun AugmentedWeaponList(backStackEntry: NavBackStackEntry, viewModel: AugmentedWeaponListViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val navController = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }

    // This is non-null only after the picker has returned a weapon id under this key for this back
    // stack entry.
    val createBaseWeaponId: String? = rememberPickerStringResult(backStackEntry, "picker_weapon_single")
    // Keyed on the returned id, so the effect runs again only when a different result arrives. A
    // null result ends it at once.
    LaunchedEffect(createBaseWeaponId) {
        val baseWeaponId = createBaseWeaponId ?: return@LaunchedEffect

        // Both the picked id and the mode are removed from the current entry's saved state before
        // navigating, so the same result is not read again as a new base.
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("picker_weapon_single")
        navController.currentBackStackEntry?.savedStateHandle?.remove<String>("picker_weapon_mode")

        navController.navigate(Route.AugmentedWeaponEditor(baseWeaponName = baseWeaponId))
    }

    // Keyed on the view model, so one collector runs for each instance. Because showSnackbar
    // suspends until the snackbar goes away, later events wait in the collector until then.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is AugmentedWeaponListEvent.NavigateToCreate -> navController.navigate(Route.AugmentedWeaponEditor())
                is AugmentedWeaponListEvent.NavigateToBasePicker -> {
                    // Tell the picker to return its selection as the augment base.
                    navController.currentBackStackEntry?.savedStateHandle?.set("picker_weapon_mode", "augment_base")
                    // With launchSingleTop, a second NavigateToBasePicker while the picker is
                    // already on top does not push another copy.
                    navController.navigate(Route.WeaponPicker) {
                        launchSingleTop = true
                    }
                }
                is AugmentedWeaponListEvent.NavigateToEdit -> navController.navigate(Route.AugmentedWeaponEditor(id = event.id.toString()))
                is AugmentedWeaponListEvent.ShowError -> snackbarHostState.showSnackbar(message = event.error.message)
            }
        }
    }

    // Only augmented weapons whose base weapon resolves and that match the active filters
    val visibleAugmented = remember(uiState) {
        // An entry whose base weapon did not resolve is always dropped here, whatever filters are
        // set.
        uiState.augmentedWeapons.filter { augmented ->
            val resolved = uiState.resolvedWeapons[augmented.id]
            // The type test always applies, while a null rarity or element means any. For example,
            // with rarity 5 and element null, every resolved weapon of the selected type with
            // rarity 5 passes, in any element.
            resolved != null && resolved.type == uiState.selectedType &&
                (uiState.selectedRarity == null || resolved.rarity == uiState.selectedRarity) &&
                (uiState.selectedElement == null || resolved.element == uiState.selectedElement) &&
                (!uiState.showFavoritesOnly || augmented.id in uiState.favoriteIds)
        }
    }

    // The filter bar receives every resolved weapon, not the filtered list. Its rarity and element
    // choices therefore do not shrink when another of those filters is picked.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                stringResource(id = R.string.inventory_qurious_weapons),
                barModifier,
                { navController.popBackStack() },
                stringResource(id = R.string.action_back),
            ) {
                // The click goes to the view model rather than navigating here. Any screen change
                // follows from the event it emits, handled in the collector above.
                IconButton(onClick = viewModel::onCreateClick) {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = stringResource(id = R.string.action_create),
                    )
                }
            }
        },
        filterBar = { barModifier ->
            AugmentedWeaponFilterBar(
                uiState = uiState,
                visibleWeapons = uiState.resolvedWeapons.values.toList(),
                onTypeSelected = viewModel::onTypeSelected,
                onRaritySelected = viewModel::onRaritySelected,
                onElementSelected = viewModel::onElementSelected,
                onFavoritesOnlyToggled = viewModel::onFavoritesOnlyToggled,
                modifier = barModifier,
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The catalog is keyed by augmented id. Clicks and deletes go back to the view model
            // by that id, and the item content is told whether it is drawn as a card.
            AdaptiveCatalog(
                visibleAugmented,
                CatalogMetrics.WeaponColumn,
                CatalogMetrics.WeaponCardsAt,
                Modifier.fillMaxSize(),
                contentPadding.withContentSpacing(bottom = 4.dp),
                { it.id },
                { augmented -> { viewModel.onAugmentedWeaponClick(augmented.id) } },
                { augmented -> viewModel.onAugmentedWeaponDelete(augmented.id) },
            ) { augmented, isCard ->
                AugmentedWeaponRow(
                    augmented = augmented,
                    resolved = uiState.resolvedWeapons[augmented.id],
                    uiState = uiState,
                    gameDb = viewModel.gameDb,
                    onClick = { viewModel.onAugmentedWeaponClick(augmented.id) },
                    onFavoriteToggle = { viewModel.onFavoriteToggle(augmented.id) },
                    inCard = isCard,
                )
            }
            // The type is always set, so hasFilter counts only the optional filters: favorites,
            // rarity and element.
            ListOverlay(
                isEmpty = visibleAugmented.isEmpty(),
                isLoaded = !uiState.isLoading,
                hasFilter = uiState.showFavoritesOnly || uiState.selectedRarity != null || uiState.selectedElement != null,
                emptyMessage = stringResource(id = R.string.inventory_no_qurious_weapons),
                emptyIcon = {
                    WeaponTypeIcon(uiState.selectedType, size = 36.dp)
                },
            )
        }
    }
}

/**
 * Draws one augmented weapon. With a resolved base it uses the shared weapon view, and without one
 * it shows an error line that still keeps the favorite toggle.
 */
@Composable
fun AugmentedWeaponRow(
    augmented: QuriousWeapon, resolved: Weapon?, uiState: AugmentedWeaponListUiState,
    gameDb: GameDatabase,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false
) {
    // Outside a card, the row itself takes the click and the padding. In card mode neither
    // modifier is added.
    val rowModifier = Modifier.fillMaxWidth()
        .then(if (!inCard) Modifier.clickable(onClick = onClick) else Modifier)
        .then(if (!inCard) Modifier.padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp) else Modifier)
    if (resolved != null) {
        // The augmented item is built from the stored entry and its base. Its weapon is passed to
        // the view together with the item itself.
        val item = WeaponItem.Augmented(augmented, resolved)
        WeaponView(
            item.weapon,
            item,
            rowModifier,
            uiState.maxSharpnessTotal,
            true,
            isFavorite = augmented.id in uiState.favoriteIds,
            onToggleFavorite = onFavoriteToggle,
            gameDb = gameDb,
        )
    } else {
        // Without a base, only an error text and the favorite button are shown. The entry can
        // still be unfavorited even though its stats cannot be drawn.
        Row(
            modifier = rowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.inventory_base_not_found),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.error,
            )

            FavoriteButton(
                isFavorite = augmented.id in uiState.favoriteIds,
                onClick = onFavoriteToggle,
            )
        }
    }
}

/**
 * Filter chips for type, rarity, element and favorites. Every choice is passed up through
 * callbacks, and the bar itself holds no filter state.
 */
@Composable
private fun AugmentedWeaponFilterBar(
    uiState: AugmentedWeaponListUiState,
    visibleWeapons: List<Weapon>,
    onTypeSelected: (WeaponType) -> Unit,
    onRaritySelected: (Int?) -> Unit,
    onElementSelected: (WeaponElement?) -> Unit,
    onFavoritesOnlyToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val allLabel = stringResource(R.string.inventory_filter_all)
    // Rarity and element choices come only from weapons of the currently selected type.
    val typeFilteredWeapons = visibleWeapons.filter { it.type == uiState.selectedType }
    val rarityOptions = remember(typeFilteredWeapons) {
        // For example, rarities 6, 5, 6 and 7 give the options null, 5, 6, 7. The null option is
        // the "all" entry.
        listOf<Int?>(null) + typeFilteredWeapons.map { it.rarity }.distinct().sorted()
    }
    val elementOptions = remember(typeFilteredWeapons) {
        val present = typeFilteredWeapons.map { it.element }.toSet()
        // Elements keep the enum's declaration order and are not listed in the order they first
        // appear among the weapons.
        listOf<WeaponElement?>(null) + WeaponElement.entries.filter { it in present }
    }

    val typeLabelText = uiState.typeLabel(uiState.selectedType)
    // With rarity 5 selected, the label is the rarity string followed by " 5". With none selected,
    // it is the plain rarity string.
    val rarityLabel =
        uiState.selectedRarity?.let { "${context.getString(R.string.inventory_filter_rarity)} $it" }
            ?: stringResource(R.string.inventory_filter_rarity)
    // WeaponElement.None gets its own "no element" text. Any other element without a display name
    // falls back to its rawValue.
    val elementLabel = uiState.selectedElement
        ?.let { if (it == WeaponElement.None) stringResource(R.string.inventory_filter_no_element) else (uiState.elementDisplayNames[it] ?: it.rawValue) }
        ?: stringResource(R.string.inventory_filter_element)
    ChipBar(modifier = modifier) {
        ChipPicker(
            label = typeLabelText,
            options = WeaponType.entries,
            optionLabel = uiState::typeLabel,
            onSelect = onTypeSelected,
            selected = true,
            leadingContent = {
                WeaponTypeIcon(uiState.selectedType, size = 18.dp)
            },
            optionLeadingContent = { type ->
                WeaponTypeIcon(type, size = 18.dp)
            },
        )
        // Only one option means just "all" exists, so the chip is disabled when the selected type
        // has no rarities to pick.
        ChipPicker(
            label = rarityLabel,
            options = rarityOptions,
            optionLabel = { rarity -> rarity?.let { "${context.getString(R.string.inventory_filter_rarity)} $it" } ?: allLabel },
            onSelect = onRaritySelected,
            selected = uiState.selectedRarity != null,
            enabled = rarityOptions.size > 1,
        )
        // The chip is disabled when the selected type's weapons offer only the "all" option. Each
        // listed option shows its element icon.
        ChipPicker(
            label = elementLabel,
            options = elementOptions,
            optionLabel = { element -> element?.let { uiState.elementDisplayNames[it] ?: it.rawValue } ?: allLabel },
            onSelect = onElementSelected,
            selected = uiState.selectedElement != null,
            enabled = elementOptions.size > 1,
            leadingContent = uiState.selectedElement?.let { element ->
                if (element.iconResOrNull() != null) {
                    // A leading icon is given only when an element is selected and it has an icon
                    // resource. Otherwise the chip gets null.
                    @Composable {
                        ElementIcon(element, size = 18.dp)
                    }
                } else {
                    null
                }
            },
            optionTrailingContent = { element ->
                element?.let { ElementIcon(it, size = 18.dp) }
            },
        )
        // Favorites-only is a plain toggle. When checked, the list keeps only ids found in
        // favoriteIds.
        ToggleChip(
            label = stringResource(id = R.string.skills_favorites),
            checked = uiState.showFavoritesOnly,
            onCheckedChange = onFavoritesOnlyToggled,
        )
    }
}

/** The type chip's label, also read by AugmentedWeaponFilterBarTypeLabelRef. */
internal fun AugmentedWeaponListUiState.typeLabel(type: WeaponType): String {
    // A type missing from the display names falls back to its rawValue.
    val name = typeDisplayNames[type] ?: type.rawValue

    // A type missing from the counts counts as zero.
    val n = countByType[type] ?: 0
    // With a name "Sword" and a count of 3, the label reads "Sword (3)". A count of zero gives
    // just "Sword".
    return if (n > 0) "$name ($n)" else name
}
