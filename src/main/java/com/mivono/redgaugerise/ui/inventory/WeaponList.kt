/*
 * Builds the weapon inventory screen, with search and filters. WeaponList collects the view
 * model's state and one-off events. It narrows the weapons of the selected type by unlock status,
 * favorites, rarity, element and search text, then shows the result in an adaptive catalog with an
 * empty-state overlay. WeaponFilterBar derives its rarity and element options from the unfiltered
 * weapons of the current type and passes every choice back to the view model, which emits the next
 * state. The bulk lock and unlock actions work only on the names of the weapons that are currently
 * filtered.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.iconResOrNull
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Screen entry point; the view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun WeaponList(
    viewModel: WeaponListViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so the screen does not react to
    // state changes while it is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val controller = LocalNavigator.current
    // Remembered so the same host survives recomposition; the event collector and
    // AppErrorSnackbarHost must share this one instance for messages to appear.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so the collection starts once and restarts only if a different view
    // model instance is supplied; it is cancelled when WeaponList leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(WeaponListEventCollector(snackbarHostState))
    }

    // A type with no entry in the map, such as before data arrives, yields an empty list, so the
    // filter and the overlay see nothing rather than failing.
    val weapons = uiState.weaponsByType[uiState.selectedType].orEmpty()
    // Keyed on uiState alone, which is enough because weapons is read from the same state. A
    // weapon stays only if all five checks pass. For example, a query of "  bow " is trimmed to
    // "bow" and matches any localized name containing it, ignoring case; a blank query lets every
    // name through.
    val filteredWeapons = remember(uiState) {
        val query = uiState.searchQuery.trim()
        weapons.filter { weapon ->
            uiState.statusFilter.matches(weapon.name in uiState.unlockedNames) &&
                (!uiState.showFavoritesOnly || weapon.name in uiState.favoriteNames) &&
                (uiState.selectedRarity == null || weapon.rarity == uiState.selectedRarity) &&
                (uiState.selectedElement == null || weapon.element == uiState.selectedElement) &&
                (query.isBlank() || weapon.localizedName.contains(query, ignoreCase = true))
        }
    }
    // Both bulk menu actions get these names, so "unlock all" and "lock all" touch only the
    // visible weapons, and both are disabled when the filter leaves none.
    val weaponNames = remember(filteredWeapons) { filteredWeapons.map { it.name } }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.inventory_weapons),
                searchQuery = uiState.searchQuery,
                onSearchQueryChange = viewModel::onSearchQueryChange,
                modifier = barModifier,
                onBack = { controller.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                placeholder = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    InventoryActionMenu(
                        listOf(
                            InventoryMenuAction(
                                label = stringResource(R.string.action_unlock_all),
                                onClick = { viewModel.onUnlockAllWeapons(weaponNames) },
                                icon = Icons.Outlined.LockOpen,
                                enabled = weaponNames.isNotEmpty(),
                            ),
                            InventoryMenuAction(
                                label = stringResource(R.string.action_lock_all),
                                onClick = { viewModel.onLockAllWeapons(weaponNames) },
                                icon = Icons.Outlined.Lock,
                                enabled = weaponNames.isNotEmpty(),
                            ),
                        ),
                    )
                },
            )
        },
        filterBar = { barModifier ->
            WeaponFilterBar(
                uiState = uiState,
                weapons = weapons,
                onTypeSelected = viewModel::onTypeSelected,
                onRaritySelected = viewModel::onRaritySelected,
                onElementSelected = viewModel::onElementSelected,
                onStatusFilterSelected = viewModel::onStatusFilterSelected,
                onFavoritesOnlyToggled = viewModel::onFavoritesOnlyToggled,
                modifier = barModifier,
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Items are keyed by weapon name so each entry keeps its identity when the filter
            // changes; onClick returns a navigation lambda for each weapon.
            AdaptiveCatalog(
                items = filteredWeapons,
                minColumnWidth = CatalogMetrics.WeaponColumn,
                cardAt = CatalogMetrics.WeaponCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(top = 4.dp),
                key = { weapon -> weapon.name },
                onClick = { weapon -> { controller.navigate(Route.WeaponDetail(weapon.name)) } },
            ) { weapon, isCard ->
                WeaponView(
                    weapon = weapon,
                    gameDb = viewModel.gameDb,
                    maxSharpnessTotal = uiState.maxSharpnessTotal,
                    isSelected = weapon.name in uiState.unlockedNames,
                    selectionLabel = stringResource(R.string.inventory_filter_unlocked),
                    isFavorite = weapon.name in uiState.favoriteNames,
                    // Cards are opened by the catalog itself; list rows handle their own clicks.
                    onClick = if (isCard) {
                        // Passing null keeps the card from handling the click a second time on top
                        // of the catalog.
                        null
                    } else {
                        // Remembered per controller and weapon so a row gets the same lambda
                        // instance across recompositions instead of a new one each time.
                        remember(controller, weapon) {
                            { controller.navigate(Route.WeaponDetail(weapon.name)) }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isCard) {
                                // Cards keep the catalog's own spacing, and only list rows get
                                // extra padding.
                                Modifier
                            } else {
                                Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)
                            },
                        ),
                    showSharpnessValues = true,
                    onToggleSelected = remember(viewModel, weapon) {
                        { viewModel.onWeaponUnlockToggle(weapon.name) }
                    },
                    onToggleFavorite = remember(viewModel, weapon) {
                        { viewModel.onWeaponFavoriteToggle(weapon.name) }
                    },
                    onCraftClick = remember(controller, weapon) {
                        { controller.navigate(Route.CraftDetail("weapon", weapon.name)) }
                    },
                )
            }
            // The overlay decides between a loading state and an empty state. hasFilter leaves out
            // the selected type and the search text; the search text is passed separately as
            // query.
            ListOverlay(
                isEmpty = filteredWeapons.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = uiState.searchQuery,
                hasFilter = uiState.statusFilter != EquipmentStatusFilter.All ||
                    uiState.showFavoritesOnly ||
                    uiState.selectedRarity != null ||
                    uiState.selectedElement != null,
                emptyMessage = stringResource(R.string.inventory_no_weapons),
                emptyIcon = {
                    WeaponTypeIcon(
                        type = uiState.selectedType,
                        size = 36.dp,
                    )
                },
            )
        }
    }
}

/**
 * Chip row for choosing type, rarity, element, status and favorites-only; it reads state and sends
 * each selection out through its callbacks.
 */
@Composable
private fun WeaponFilterBar(
    uiState: WeaponListUiState,
    weapons: List<Weapon>,
    onTypeSelected: (WeaponType) -> Unit,
    onRaritySelected: (Int?) -> Unit,
    onElementSelected: (WeaponElement?) -> Unit,
    onStatusFilterSelected: (EquipmentStatusFilter) -> Unit,
    onFavoritesOnlyToggled: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Used for the strings built inside the option label lambdas, where stringResource is not
    // used.
    val context = LocalContext.current
    val allLabel = stringResource(R.string.inventory_filter_all)
    val weaponTypes = remember { WeaponType.entries }
    // Null comes first and stands for "all", followed by the distinct rarities of this type in
    // ascending order. For example, rarities 3, 1, 3 and 2 give [null, 1, 2, 3].
    val rarityValues = remember(weapons) {
        listOf<Int?>(null) + weapons.map { it.rarity }.distinct().sorted()
    }
    // Only elements that appear among these weapons are offered, in the order of
    // WeaponElement.entries rather than the order the weapons are listed.
    val elementValues = remember(weapons) {
        val present = weapons.map { it.element }.toSet()
        listOf<WeaponElement?>(null) + WeaponElement.entries.filter { it in present }
    }
    // With a rarity selected the chip reads as the rarity label followed by the value, such as
    // "<rarity> 4"; with none it shows the bare label.
    val rarityLabel = uiState.selectedRarity?.let { value ->
        "${context.getString(R.string.inventory_filter_rarity)} $value"
    } ?: stringResource(R.string.inventory_filter_rarity)
    // WeaponElement.None gets its own "no element" text, while other elements use their display
    // name and fall back to rawValue when no name is mapped.
    val elementLabel = when (val selectedElement = uiState.selectedElement) {
        null -> stringResource(R.string.inventory_filter_element)
        WeaponElement.None -> stringResource(R.string.inventory_filter_no_element)
        else -> uiState.elementDisplayNames[selectedElement] ?: selectedElement.rawValue
    }
    ChipBar(
        modifier = modifier,
    ) {
        // Marked as selected at all times because a weapon type is always chosen; each option
        // label also shows that type's unlocked count.
        ChipPicker(
            label = typeLabel(uiState, uiState.selectedType),
            options = weaponTypes,
            optionLabel = { type -> typeLabel(uiState, type) },
            onSelect = onTypeSelected,
            selected = true,
            leadingContent = {
                WeaponTypeIcon(uiState.selectedType, size = 18.dp)
            },
            optionLeadingContent = { type ->
                WeaponTypeIcon(type, size = 18.dp)
            },
        )
        // Disabled when the list holds only the null "all" entry, which happens when the current
        // type has no weapons.
        ChipPicker(
            label = rarityLabel,
            options = rarityValues,
            optionLabel = { rarity -> rarity?.let { "${context.getString(R.string.inventory_filter_rarity)} $it" } ?: allLabel },
            onSelect = onRaritySelected,
            selected = uiState.selectedRarity != null,
            enabled = rarityValues.size > 1,
        )
        // The leading icon is shown only when the selected element has an icon resource; otherwise
        // leadingContent is null and the chip shows text alone.
        ChipPicker(
            label = elementLabel,
            options = elementValues,
            optionLabel = { element -> element?.let { uiState.elementDisplayNames[it] ?: it.rawValue } ?: allLabel },
            onSelect = onElementSelected,
            selected = uiState.selectedElement != null,
            enabled = elementValues.size > 1,
            leadingContent = uiState.selectedElement?.takeIf { it.iconResOrNull() != null }?.let { element ->
                { ElementIcon(element = element, size = 18.dp) }
            },
            optionTrailingContent = { element ->
                element?.let { ElementIcon(element = it, size = 18.dp) }
            },
        )
        // Counts as active for any status other than All, matching the hasFilter check in
        // WeaponList.
        ChipPicker(
            label = stringResource(uiState.statusFilter.chipLabelRes),
            options = EquipmentStatusFilter.entries,
            optionLabel = { status -> context.getString(status.labelRes) },
            onSelect = onStatusFilterSelected,
            selected = uiState.statusFilter != EquipmentStatusFilter.All,
        )
        // Switches favorites-only filtering; the new checked value goes straight to the view
        // model.
        ToggleChip(
            label = stringResource(R.string.skills_favorites),
            checked = uiState.showFavoritesOnly,
            onCheckedChange = onFavoritesOnlyToggled,
        )
    }
}

/**
 * Uses the type's display name, or rawValue when it has none, and appends the unlocked count when
 * it is above zero. For example, a "Bow" type with 2 unlocked shows "Bow (2)", while 0 unlocked or
 * no count entry shows just "Bow".
 */
private fun typeLabel(uiState: WeaponListUiState, type: WeaponType): String {
    val baseLabel = uiState.typeDisplayNames[type] ?: type.rawValue
    val unlockedCount = uiState.unlockedCountByType[type] ?: 0
    return if (unlockedCount > 0) "$baseLabel ($unlockedCount)" else baseLabel
}
