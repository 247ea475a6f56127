/*
 * Lets the user pick weapons for the previous screen and talks to it only through that screen's
 * saved state handle. Three values are read once on entry: a fixed weapon type, a mode string and
 * an initial selection. In "augment_base" mode a single base weapon is chosen: its name is written
 * back and the picker pops. In any other mode the screen is a multi-select, and the whole
 * selected-id list is rewritten as JSON after every change. The weapon source passes through one
 * filter chain driven by local state and the view model's rarity, favourites and preferred type,
 * and the filter bar derives its options from the same source.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateMapOf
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
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.WeaponView
import com.mivono.redgaugerise.ui.components.iconResOrNull
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Composable
fun WeaponPicker(viewModel: WeaponPickerViewModel = hiltViewModel()) {
    val navigator = LocalNavigator.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Read once per composition lifetime. When a type is supplied here, the filter bar hides its
    // type chip, so the list stays fixed to that type.
    val contextType = remember {
        navigator.previousBackStackEntry?.savedStateHandle
            ?.get<String>("picker_weapon_type_context")
            ?.let { WeaponType.fromRaw(it) }
    }
    val pickerMode = remember {
        navigator.previousBackStackEntry?.savedStateHandle
            ?.get<String>("picker_weapon_mode")
    }
    // Any other mode value, including a missing one, gives the multi-select behaviour.
    val selectBaseOnly = pickerMode == "augment_base"
    val initialSelectedIds = remember {
        val savedState = navigator.previousBackStackEntry?.savedStateHandle
        // The live selection key takes precedence over the seed key, so locks toggled here survive
        // the picker being composed again. A payload that fails to decode yields an empty
        // selection instead of crashing.
        val payload = savedState?.get<String>("picker_manual_weapon_locks")
            ?: savedState?.get<String>("picker_manual_weapon_locks_seed")
        payload?.let {
            runCatching { shareJson.decodeFromString(ListSerializer(String.serializer()), it) }
                .getOrDefault(emptyList())
        }.orEmpty()
    }
    // Unselected ids are removed rather than stored as false, so the key set is the selection.
    // Keying on initialSelectedIds rebuilds the map only if that remembered list changes.
    val selectedIds = remember(initialSelectedIds) {
        mutableStateMapOf<String, Boolean>().apply {
            initialSelectedIds.forEach { put(it, true) }
        }
    }
    var search by remember { mutableStateOf("") }
    // Keyed on the preferred type in augment-base mode so the initial filter follows it once the view
    // model loads it. A type passed in by the caller always wins; the preferred type is only applied
    // in augment-base mode, otherwise the filter starts at all types.
    var typeFilter by remember(if (selectBaseOnly) uiState.preferredWeaponType else null) {
        mutableStateOf(contextType ?: if (selectBaseOnly) uiState.preferredWeaponType else null)
    }
    var elementFilter by remember { mutableStateOf<WeaponElement?>(null) }
    var showSelectedOnly by remember { mutableStateOf(false) }
    var showFavoritesOnly by remember { mutableStateOf(false) }
    var page by remember { mutableStateOf(WeaponPickerPage.Weapon) }
    // Keyed on the view model, so events are collected into the snackbar for as long as this
    // screen stays composed with the same view model.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(WeaponErrorCollector(snackbarHostState))
    }

    // Writes the full current selection under the same key that initialSelectedIds reads first,
    // not a delta. A picker composed again therefore starts from the last published set rather
    // than the seed.
    fun publishSelection() {
        val ids = selectedIds.filterValues { it }.keys.toList()
        val payload = shareJson.encodeToString(ListSerializer(String.serializer()), ids)
        navigator.previousBackStackEntry?.savedStateHandle
            ?.set("picker_manual_weapon_locks", payload)
    }

    // Every toggle publishes immediately, so the previous screen's saved state never lags behind
    // the map.
    fun setSelected(id: String, selected: Boolean) {
        if (selected) selectedIds[id] = true else selectedIds.remove(id)
        publishSelection()
    }

    // Returns the weapon's name, not its id, under a key separate from the multi-select list, and
    // then leaves the screen.
    fun selectSingle(item: WeaponItem) {
        navigator.previousBackStackEntry?.savedStateHandle
            ?.set("picker_weapon_single", item.name)
        navigator.popBackStack()
    }

    // In multi-select mode the list is empty while the inventory is still null.
    val weaponSource = if (selectBaseOnly) uiState.quriousBaseWeapons else uiState.inventory?.weapons.orEmpty()
    // selectedIds.toMap() is passed as a key because the state map keeps the same identity when it
    // changes. A fresh copy lets toggles recompute the list while "selected only" is on.
    val filtered = remember(
        weaponSource,
        typeFilter,
        uiState.selectedRarity,
        elementFilter,
        showSelectedOnly,
        showFavoritesOnly,
        page,
        selectedIds.toMap(),
        uiState.favoriteNames,
        uiState.favoriteAugmentedIds,
        search,
    ) {
        val searchQuery = search.trim()
        weaponSource.filter { weapon ->
            val augmentedId = weapon.augmentedWeapon?.id
            // Base mode ignores the page and keeps only weapons that are not augmented and whose
            // weapon allows qurious. Otherwise the Qurious page shows only augmented items and
            // every other page shows only plain ones.
            val pageMatches = if (selectBaseOnly) {
                !weapon.isAugmented && weapon.weapon.allowsQurious
            } else if (page == WeaponPickerPage.Qurious) {
                weapon.isAugmented
            } else {
                !weapon.isAugmented
            }
            pageMatches &&
                (typeFilter == null || weapon.type == typeFilter) &&
                (uiState.selectedRarity == null || weapon.rarity == uiState.selectedRarity) &&
                (elementFilter == null || weapon.element == elementFilter) &&
                (!showSelectedOnly || selectedIds[weapon.id] == true) &&
                (
                    !showFavoritesOnly ||
                        if (weapon.isAugmented && augmentedId != null) {
                            augmentedId in uiState.favoriteAugmentedIds
                        } else {
                            weapon.name in uiState.favoriteNames
                        }
                    ) &&
                (searchQuery.isBlank() || weapon.localizedName.contains(searchQuery, ignoreCase = true))
        }
    }

    // Only the items currently visible are affected, and selections hidden by filters stay as they
    // are. The selection is published once after the loop, not per item.
    fun selectAllVisible() {
        filtered.forEach { selectedIds[it.id] = true }
        publishSelection()
    }

    fun deselectAllVisible() {
        filtered.forEach { selectedIds.remove(it.id) }
        publishSelection()
    }

    // When the type filter changes, rarity is reset in the view model and the element filter is
    // cleared. Their options are computed from the type-filtered list, so an old value might not
    // exist for the new type. A non-null type is also reported to the view model as the preferred
    // type.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.picker_select_weapon),
                searchQuery = search,
                onSearchQueryChange = { search = it },
                modifier = barModifier,
                placeholder = stringResource(R.string.search_placeholder),
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            ) {
                // Select-all and deselect-all exist only in multi-select mode, and they are
                // disabled when nothing is visible.
                if (!selectBaseOnly) {
                    PickerSelectionOverflowMenu(
                        enabled = filtered.isNotEmpty(),
                        onSelectAll = ::selectAllVisible,
                        onDeselectAll = ::deselectAllVisible,
                    )
                }
            }
        },
        filterBar = { barModifier ->
            WeaponPickerFilterBar(
                weapons = weaponSource,
                contextType = contextType,
                typeDisplayNames = uiState.typeDisplayNames,
                elementDisplayNames = uiState.elementDisplayNames,
                typeFilter = typeFilter,
                rarityFilter = uiState.selectedRarity,
                elementFilter = elementFilter,
                showSelectedOnly = showSelectedOnly,
                showFavoritesOnly = showFavoritesOnly,
                page = page,
                onPageSelected = { page = it },
                onTypeSelected = {
                    typeFilter = it
                    if (it != null) viewModel.onPreferredWeaponTypeSelected(it)
                    viewModel.onRaritySelected(null)
                    elementFilter = null
                },
                onRaritySelected = viewModel::onRaritySelected,
                onElementSelected = { elementFilter = it },
                onSelectedOnlyToggled = { showSelectedOnly = it },
                onFavoritesOnlyToggled = { showFavoritesOnly = it },
                includeAllTypeOption = !selectBaseOnly,
                showPagePicker = !selectBaseOnly,
                showSelectedToggle = !selectBaseOnly,
                modifier = barModifier,
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Card layouts get their click through onClick, and list rows get it through the
            // clickable modifier below. Both paths call selectSingle and only do so in base mode.
            // In multi-select mode tapping does nothing, and selection happens through the item's
            // toggle.
            AdaptiveCatalog(
                items = filtered,
                minColumnWidth = CatalogMetrics.WeaponColumn,
                cardAt = CatalogMetrics.WeaponCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
                key = { it.id },
                onClick = { item ->
                    if (selectBaseOnly) {
                        { selectSingle(item) }
                    } else {
                        // Returning null rather than a no-op lambda tells the catalog the item has
                        // no click action.
                        null
                    }
                },
            ) { item, isCard ->
                val selected = selectedIds[item.id] == true
                val augmentedId = item.augmentedWeapon?.id
                // Passing null for isSelected and onToggleSelected in base mode hides selection
                // for single-pick use. The favourite state and toggle follow the same augmented-id
                // versus name rule as the favourites filter.
                WeaponView(
                    weapon = item.weapon,
                    weaponItem = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (!isCard && selectBaseOnly) Modifier.clickable { selectSingle(item) } else Modifier,
                        )
                        .then(
                            if (isCard) Modifier else {
                                // Only list rows are padded here, and cards are left unpadded.
                                Modifier.padding(
                                    start = 16.dp,
                                    top = 8.dp,
                                    end = 4.dp,
                                    bottom = 8.dp,
                                )
                            },
                        ),
                    maxSharpnessTotal = uiState.maxSharpnessTotal,
                    isSelected = if (selectBaseOnly) null else selected,
                    onToggleSelected = if (selectBaseOnly) null else {
                        { setSelected(item.id, !selected) }
                    },
                    isFavorite = if (item.isAugmented && augmentedId != null) {
                        augmentedId in uiState.favoriteAugmentedIds
                    } else {
                        item.name in uiState.favoriteNames
                    },
                    onToggleFavorite = if (item.isAugmented && augmentedId != null) {
                        { viewModel.onAugmentedFavoriteToggle(augmentedId) }
                    } else {
                        { viewModel.onFavoriteToggle(item.name) }
                    },
                    gameDb = viewModel.gameDb,
                )
            }
            // The type filter counts as active only when it differs from the caller's fixed type,
            // because that type is applied from the start. For example, in base mode with no fixed
            // type but a preferred type loaded, typeFilter is non-null and hasFilter is true.
            // "Selected only" counts only outside base mode, where its chip is shown.
            ListOverlay(
                isEmpty = filtered.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = search,
                hasFilter = typeFilter != contextType ||
                    uiState.selectedRarity != null ||
                    elementFilter != null ||
                    !selectBaseOnly && showSelectedOnly ||
                    showFavoritesOnly ||
                    page != WeaponPickerPage.Weapon,
                emptyMessage = stringResource(R.string.inventory_no_weapons),
                emptyIcon = {
                    WeaponTypeIcon(
                        type = typeFilter ?: contextType ?: WeaponType.GreatSword,
                        size = 36.dp,
                    )
                },
            )
        }
    }
}

/**
 * Stateless: every value comes from parameters, and every change is reported through callbacks.
 * Rarity and element options depend only on the weapons that pass the current type filter.
 */
@Composable
private fun WeaponPickerFilterBar(
    weapons: List<WeaponItem>,
    contextType: WeaponType?,
    typeDisplayNames: Map<WeaponType, String>,
    elementDisplayNames: Map<WeaponElement, String>,
    typeFilter: WeaponType?,
    rarityFilter: Int?,
    elementFilter: WeaponElement?,
    showSelectedOnly: Boolean,
    showFavoritesOnly: Boolean,
    page: WeaponPickerPage,
    onPageSelected: (WeaponPickerPage) -> Unit,
    onTypeSelected: (WeaponType?) -> Unit,
    onRaritySelected: (Int?) -> Unit,
    onElementSelected: (WeaponElement?) -> Unit,
    onSelectedOnlyToggled: (Boolean) -> Unit,
    onFavoritesOnlyToggled: (Boolean) -> Unit,
    includeAllTypeOption: Boolean,
    showPagePicker: Boolean,
    showSelectedToggle: Boolean,
    modifier: Modifier = Modifier,
) {
    val allFilterLabel = stringResource(R.string.inventory_filter_all)
    // A null entry stands for "all types" and is offered only when allowed. In base mode the user
    // can switch types but cannot clear the type.
    val typeOptions = remember(includeAllTypeOption) {
        if (includeAllTypeOption) listOf<WeaponType?>(null) + WeaponType.entries else WeaponType.entries.toList()
    }
    val typeFiltered = remember(weapons, typeFilter) {
        weapons.filter { typeFilter == null || it.type == typeFilter }
    }
    // Lists distinct rarities in ascending order after a leading null for "all". For example,
    // rarities 5, 3, 5, 8 give [null, 3, 5, 8]. With no weapons only [null] remains, and the
    // rarity chip below is disabled.
    val rarities = remember(typeFiltered) { listOf<Int?>(null) + typeFiltered.map { it.rarity }.distinct().sorted() }
    // Keeps the enum's declaration order but offers only elements that occur among the
    // type-filtered weapons.
    val elements = remember(typeFiltered) {
        val present = typeFiltered.map { it.element }.toSet()
        listOf<WeaponElement?>(null) + WeaponElement.entries.filter { it in present }
    }
    // A type, and likewise an element, without a display name falls back to its raw value. With no
    // filter the chip shows the generic category label.
    val typeLabel = typeFilter?.let { typeDisplayNames[it] ?: it.rawValue }
        ?: stringResource(R.string.inventory_filter_type)
    val rarityText = stringResource(R.string.inventory_filter_rarity)
    val rarityLabel = rarityFilter?.let { "$rarityText $it" } ?: rarityText
    val elementLabel = elementFilter?.let {
        // The None element gets its own "no element" label instead of a display-name lookup.
        if (it == WeaponElement.None) stringResource(R.string.inventory_filter_no_element)
        else elementDisplayNames[it] ?: it.rawValue
    } ?: stringResource(R.string.inventory_filter_element)
    ChipBar(modifier = modifier) {
        if (showPagePicker) {
            WeaponPickerPageControl(
                page = page,
                onSelect = onPageSelected,
            )
        }
        // With a fixed caller type, the chip is omitted, so the user cannot change the type.
        if (contextType == null) {
            ChipPicker(
                label = typeLabel,
                options = typeOptions,
                optionLabel = { it?.let { type -> typeDisplayNames[type] ?: type.rawValue } ?: allFilterLabel },
                onSelect = onTypeSelected,
                selected = typeFilter != null,
                leadingContent = if (typeFilter != null) {
                    { WeaponTypeIcon(type = typeFilter, size = 18.dp) }
                } else null,
                optionLeadingContent = { type ->
                    type?.let { WeaponTypeIcon(type = it, size = 18.dp) }
                },
            )
        }
        // Disabled when the only option is "all", which means no rarities are present for the
        // current type.
        ChipPicker(
            label = rarityLabel,
            options = rarities,
            optionLabel = { it?.let { number -> "$rarityText $number" } ?: allFilterLabel },
            onSelect = onRaritySelected,
            enabled = rarities.size > 1,
            selected = rarityFilter != null,
        )
        // Only show the selected element's icon when it has one.
        val selectedElement = elementFilter?.takeIf { it.iconResOrNull() != null }
        // Option rows get an icon only for elements that have one, matching the rule for the
        // chip's own leading icon.
        ChipPicker(
            label = elementLabel,
            options = elements,
            optionLabel = { it?.let { element -> elementDisplayNames[element] ?: element.rawValue } ?: allFilterLabel },
            onSelect = onElementSelected,
            enabled = elements.size > 1,
            selected = elementFilter != null,
            leadingContent = if (selectedElement != null) {
                { ElementIcon(element = selectedElement, size = 18.dp) }
            } else null,
            optionLeadingContent = { element ->
                element?.takeIf { it.iconResOrNull() != null }?.let { ElementIcon(element = it, size = 18.dp) }
            },
        )
        // Hidden in base mode, where there is no multi-selection to filter by.
        if (showSelectedToggle) {
            ToggleChip(
                label = stringResource(R.string.common_selected),
                checked = showSelectedOnly,
                onCheckedChange = onSelectedOnlyToggled,
            )
        }
        // Shown in both modes, because favourites apply equally to single and multi selection.
        ToggleChip(
            label = stringResource(R.string.skills_favorites),
            checked = showFavoritesOnly,
            onCheckedChange = onFavoritesOnlyToggled,
        )
    }
}

/**
 * Shows the current page's label on the chip. The chip is highlighted only when a page other than
 * Weapon is chosen, which treats Weapon as the default. Labels are looked up with getValue, so
 * each page offered here needs an entry in the map.
 */
@Composable
private fun WeaponPickerPageControl(
    page: WeaponPickerPage,
    onSelect: (WeaponPickerPage) -> Unit,
) {
    val labels = mapOf(
        WeaponPickerPage.Weapon to stringResource(R.string.inventory_weapon),
        WeaponPickerPage.Qurious to stringResource(R.string.inventory_qurious),
    )
    ChipPicker(
        label = labels.getValue(page),
        options = WeaponPickerPage.entries,
        optionLabel = labels::getValue,
        onSelect = onSelect,
        selected = page != WeaponPickerPage.Weapon,
        isOptionSelected = { it == page },
    )
}
