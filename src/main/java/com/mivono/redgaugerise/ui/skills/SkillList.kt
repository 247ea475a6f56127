/*
 * Draws the skill catalog screen: it collects the view model's UI state, hands its one-shot events
 * to a SkillListCollector, and builds a scaffold with a search top bar, a chip filter bar and
 * either a card grid or a plain list. The search bar, chips and menus send each change back
 * through a view model callback, and the new state it publishes drives the next recomposition. The
 * screen has two modes: Skills, drawn as groups with an optional category header, and Rampage,
 * drawn as one flat filtered list. SkillRow and RampageSkillRow serve both layouts, with an inCard
 * flag that lets a card supply its own click and padding.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.FormatListNumbered
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.RecommendedSkillCategory
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogColumns
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.DecorationIcon
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.SkillNameText
import com.mivono.redgaugerise.ui.components.SkillTypeIcon
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.catalogUsesCards
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

// Overflow menu button icon
internal val moreOptionsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.action_more_options))
}

// Label of the "display levels" menu entry
internal val displayLevelsText: @Composable () -> Unit = {
    Text(stringResource(R.string.skills_display_levels))
}

// Leading icon of the "display levels" menu entry
internal val displayLevelsIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.FormatListNumbered, contentDescription = null)
}

// Shows the weapon type icon, or nothing when no type is given
internal val weaponTypeIconContent: @Composable (WeaponType?) -> Unit = { type ->
    if (type != null) {
        // Option entries use a 20 dp icon, while the picker chip's own leading icon uses 18 dp.
        WeaponTypeIcon(type, size = 20.dp)
    }
}

/**
 * Entry composable of the screen. It takes its view model from Hilt by default, and every user
 * action goes back to that model.
 */
@Composable
fun SkillList(
    model: SkillListViewModel = hiltViewModel()
) {
    // Both forms are kept: the delegated state drives this screen, while the State object itself
    // is passed to the row and card holders so that they read its value themselves.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val state by uiState
    val nav = LocalNavigator.current
    // Remembered so that the same host survives recomposition; the event collector and the
    // snackbar slot must share this one instance for messages to appear.
    val snackbarHost = remember { SnackbarHostState() }

    // Keyed only on the model, so collection starts once per view model and is cancelled when the
    // screen leaves composition. The nav and snackbar host are captured at launch and are not
    // picked up again unless the model changes.
    LaunchedEffect(model) {
        model.events.collect(SkillListCollector(nav, snackbarHost))
    }

    // The filter bar is rebuilt from the same state snapshot as the top bar, so chips and search
    // text always reflect one uiState value.
    MaterialBarsScaffold(
        snackbarHost = { AppErrorSnackbarHost(snackbarHost) },
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.skills_title),
                searchQuery = state.searchQuery,
                onSearchQueryChange = model::onSearchQueryChange,
                modifier = barModifier,
                onBack = { nav.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
                placeholder = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    if (state.mode == SkillListMode.Skills) {
                        // The level display toggle exists only in Skills mode, because rampage
                        // rows never show per-level text.
                        SkillListActions(state.showLevels, model::onShowLevelsChange)
                    }
                }
            )
        },
        filterBar = { barModifier ->
            SkillFilterBar(
                uiState = state,
                onModeChange = model::onModeChange,
                onWeaponTypeFilterChange = model::onWeaponTypeFilterChange,
                onTypeFilterChange = model::onTypeFilterChange,
                onLevelFilterChange = model::onLevelFilterChange,
                onShowSkillFavoritesOnlyChange = model::onShowSkillFavoritesOnly,
                onShowRampageDecorationOnlyChange = model::onShowRampageDecorationOnly,
                onShowRampageFavoritesOnlyChange = model::onShowRampageFavoritesOnly,
                modifier = barModifier
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            // The layout is chosen on every recomposition from CatalogMetrics.SkillCardsAt, so a
            // width change can swap between the card grid and the plain list while state is kept
            // in the view model.
            val useCards = catalogUsesCards(CatalogMetrics.SkillCardsAt)
            // The cards grid and the list use different item builders but the same keys,
            // "header-<rawValue>" and the item names.
            if (useCards) {
                // The top padding adds the scaffold's top inset to 16 dp, so the first card starts
                // below the bars. For example, a 64 dp inset gives 80 dp.
                CatalogColumns(
                    minColumnWidth = CatalogMetrics.SkillColumn,
                    contentPadding = PaddingValues(16.dp, padding.calculateTopPadding() + 16.dp, 16.dp, 16.dp),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The items of both modes share one lazy layout, so every key must be unique
                    // across all groups and headers. Compose rejects a key that is used twice.
                    when (state.mode) {
                        SkillListMode.Skills -> {
                            // Groups are emitted in the order given by skillGroups. A group whose
                            // category is null gets no header, and its items follow the previous
                            // group directly.
                            state.skillGroups.forEach { group ->
                                group.category?.let { category ->
                                    item(
                                        key = "header-${category.rawValue}",
                                        span = { GridItemSpan(maxLineSpan) }
                                    ) {
                                        // The header item's span is maxLineSpan, so it fills the
                                        // whole row of columns instead of taking one cell.
                                        Text(
                                            recommendedSkillCategoryLabel(category),
                                            modifier = Modifier.padding(top = 8.dp),
                                            style = MaterialTheme.typography.titleSmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                                // Items are emitted by count, and the key lambda indexes into the
                                // same group list. A new SkillGridItemContent is built for each
                                // item and given its index and grid scope.
                                items(group.items.size, key = { group.items[it].name }) { index ->
                                    SkillGridItemContent(group.items, model, uiState).Item(index, this)
                                }
                            }
                        }
                        SkillListMode.Rampage -> {
                            // Taken into a local so that the key lambda and the item content index
                            // the same list.
                            val rampageSkills = state.filteredRampageSkills
                            items(rampageSkills.size, key = { rampageSkills[it].name }) { index ->
                                RampageGridItemContent(rampageSkills, model, uiState).Item(index, this)
                            }
                        }
                    }
                }
            } else {
                // In the narrow layout each item is a full-width row, and the spacing comes from
                // withContentSpacing instead of fixed card padding.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = padding.withContentSpacing(bottom = 4.dp)
                ) {
                    when (state.mode) {
                        SkillListMode.Skills -> {
                            state.skillGroups.forEach { group ->
                                group.category?.let { category ->
                                    item(key = "header-${category.rawValue}") {
                                        Text(
                                            recommendedSkillCategoryLabel(category),
                                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                                            style = MaterialTheme.typography.titleSmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                                // Keyed by skill name, so a row keeps its item state when
                                // filtering reorders or removes its neighbours.
                                items(group.items, key = { it.name }) { skill ->
                                    SkillRowContent(skill, model, uiState)()
                                }
                            }
                        }
                        SkillListMode.Rampage -> {
                            items(state.filteredRampageSkills, key = { it.name }) { skill ->
                                RampageSkillRowContent(skill, model, uiState)()
                            }
                        }
                    }
                }
            }

            // In Skills mode, emptiness is judged from filteredSkills, not from the grouped lists
            // that are drawn. In Rampage mode it is judged from the same list that is drawn.
            val isEmpty = when (state.mode) {
                SkillListMode.Skills -> state.filteredSkills.isEmpty()
                SkillListMode.Rampage -> state.filteredRampageSkills.isEmpty()
            }

            // Placed after the layout inside the Box, so the overlay draws on top of the grid or
            // list. It gets the loaded flag, query and filter flag along with emptiness.
            ListOverlay(
                isEmpty = isEmpty,
                isLoaded = state.isLoaded,
                query = state.searchQuery,
                hasFilter = state.hasActiveFilter,
                emptyMessage = stringResource(R.string.skills_empty),
                emptyIcon = { Icon(Icons.AutoMirrored.Outlined.List, contentDescription = null) }
            )
        }
    }
}

/**
 * Overflow menu with a single checkable entry. Whether it is open is local UI state, which is lost
 * when the composable leaves composition.
 */
@Composable
private fun SkillListActions(
    showLevels: Boolean,
    onShowLevelsChange: (Boolean) -> Unit
) {
    // Starts closed. The button opens it, and either dismissal or choosing the entry closes it
    // again.
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }, content = moreOptionsIcon)
        PebbleDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // A click sends the negation of the showLevels value passed in and closes the menu, so
            // the entry relies on that value being current; the check mark shows only while it is
            // true.
            DropdownMenuItem(
                text = displayLevelsText,
                onClick = {
                    onShowLevelsChange(!showLevels)
                    expanded = false
                },
                leadingIcon = displayLevelsIcon,
                trailingIcon = {
                    if (showLevels) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                }
            )
        }
    }
}

/**
 * Builds the chips that match the current mode. Rampage mode shows two toggles; Skills mode shows
 * weapon, type and level pickers plus a favourites toggle.
 */
@Composable
private fun SkillFilterBar(
    uiState: SkillListUiState,
    onModeChange: (SkillListMode) -> Unit,
    onWeaponTypeFilterChange: (WeaponType?) -> Unit,
    onTypeFilterChange: (SkillType?) -> Unit,
    onLevelFilterChange: (Int?) -> Unit,
    onShowSkillFavoritesOnlyChange: (Boolean) -> Unit,
    onShowRampageDecorationOnlyChange: (Boolean) -> Unit,
    onShowRampageFavoritesOnlyChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The option label lambdas below resolve their strings through this context instead of
    // stringResource.
    val context = LocalContext.current
    val allLabel = stringResource(R.string.skill_filter_all)
    val modes = remember {
        listOf(SkillListMode.Skills, SkillListMode.Rampage)
    }
    // The null entry comes first and stands for no type filter, labelled with the "all" text.
    val types = remember {
        listOf<SkillType?>(null, SkillType.Set, SkillType.Secret, SkillType.Equipment)
    }
    // Recomputed only when availableSkillLevels changes. The leading null again means no level
    // filter, so with levels 1 to 3 the options are null, 1, 2, 3.
    val levels = remember(uiState.availableSkillLevels) {
        listOf<Int?>(null) + uiState.availableSkillLevels
    }
    // The chip shows the chosen type's display name, then the enum name if that name is missing,
    // and the generic type label when no type is chosen.
    val typeLabel = uiState.typeFilter?.let { uiState.typeDisplayNames[it] ?: it.name }
        ?: stringResource(R.string.skill_filter_type)
    val levelLabel = uiState.levelFilter?.let { stringResource(R.string.level_short, it) }
        ?: stringResource(R.string.skill_filter_level)

    // Each picker's selected flag marks a filter that is not at its default, so that chips which
    // differ from the default state stand out.
    ChipBar(modifier) {
        // Selected only when the mode is not Skills, so the default mode looks unhighlighted.
        ChipPicker(
            label = skillListModeLabel(uiState.mode),
            options = modes,
            optionLabel = { mode -> context.getString(mode.labelRes()) },
            onSelect = onModeChange,
            selected = uiState.mode != SkillListMode.Skills
        )

        // In Rampage mode, only the decoration and favourites toggles are drawn. The weapon, type
        // and level pickers are not composed at all.
        if (uiState.mode == SkillListMode.Rampage) {
            ToggleChip(
                label = stringResource(R.string.skill_filter_decoration_only),
                checked = uiState.showRampageDecorationOnly,
                onCheckedChange = onShowRampageDecorationOnlyChange
            )
            ToggleChip(
                label = stringResource(R.string.skills_favorites),
                checked = uiState.showRampageFavoritesOnly,
                onCheckedChange = onShowRampageFavoritesOnlyChange
            )
        } else {
            // Remembered without a key, because the list is built from the enum's entries behind a
            // leading null for "all".
            val weaponTypes = remember {
                listOf<WeaponType?>(null) + WeaponType.entries
            }
            // Same fallback chain as the type label, but it falls back to rawValue instead of the
            // enum name.
            val weaponLabel = uiState.weaponTypeFilter?.let { uiState.weaponTypeDisplayNames[it] ?: it.rawValue }
                ?: stringResource(R.string.skill_filter_weapon)

            ChipPicker(
                label = weaponLabel,
                options = weaponTypes,
                optionLabel = { type ->
                    type?.let { uiState.weaponTypeDisplayNames[it] ?: it.rawValue }
                        ?: allLabel
                },
                onSelect = onWeaponTypeFilterChange,
                selected = uiState.weaponTypeFilter != null,
                // The chosen weapon type's icon, or a placeholder icon while no type is chosen.
                leadingContent = {
                    val type = uiState.weaponTypeFilter
                    if (type != null) {
                        WeaponTypeIcon(type, size = 18.dp)
                    } else {
                        Icon(Icons.Default.Build, contentDescription = null, modifier = Modifier.size(18.dp))
                    }
                },
                optionLeadingContent = weaponTypeIconContent
            )
            ChipPicker(
                label = typeLabel,
                options = types,
                optionLabel = { type ->
                    type?.let { uiState.typeDisplayNames[it] ?: it.name }
                        ?: allLabel
                },
                onSelect = onTypeFilterChange,
                selected = uiState.typeFilter != null
            )
            // Disabled while no skill levels are available. Its option list still holds the lone
            // null "all" entry.
            ChipPicker(
                label = levelLabel,
                options = levels,
                optionLabel = { level ->
                    level?.let {
                        context.getString(R.string.level_short, it)
                    } ?: allLabel
                },
                onSelect = onLevelFilterChange,
                enabled = uiState.availableSkillLevels.isNotEmpty(),
                selected = uiState.levelFilter != null
            )
            // The Skills favourites toggle is backed by its own state flag, separate from the
            // Rampage favourites toggle above.
            ToggleChip(
                label = stringResource(R.string.skills_favorites),
                checked = uiState.showSkillFavoritesOnly,
                onCheckedChange = onShowSkillFavoritesOnlyChange
            )
        }
    }
}

/**
 * Composable wrapper so the chip label resolves through stringResource, while option labels use
 * the plain resource id.
 */
@Composable
private fun skillListModeLabel(mode: SkillListMode): String {
    return stringResource(mode.labelRes())
}

/**
 * An exhaustive when: adding a SkillListMode fails to compile until it gets a label here.
 */
private fun SkillListMode.labelRes(): Int {
    return when (this) {
        SkillListMode.Skills -> R.string.common_skills
        SkillListMode.Rampage -> R.string.skill_filter_rampage
    }
}

/**
 * Maps each recommended category to its header string. Like labelRes, it is exhaustive, so a new
 * category needs a new resource line.
 */
@Composable
private fun recommendedSkillCategoryLabel(category: RecommendedSkillCategory): String {
    return stringResource(
        when (category) {
            RecommendedSkillCategory.CoreAttack -> R.string.recommended_skill_core_attack
            RecommendedSkillCategory.CoreDefense -> R.string.recommended_skill_core_defense
            RecommendedSkillCategory.Sharpness -> R.string.recommended_skill_sharpness
            RecommendedSkillCategory.Comfort -> R.string.recommended_skill_comfort
            RecommendedSkillCategory.Situational -> R.string.recommended_skill_situational
            RecommendedSkillCategory.Styles -> R.string.recommended_skill_styles
            RecommendedSkillCategory.ThisHunt -> R.string.recommended_skill_this_hunt
        }
    )
}

/**
 * With inCard false, the row takes clicks itself and applies its own padding. With inCard true, it
 * adds neither, and the card container provides both.
 */
@Composable
internal fun SkillRow(
    skill: Skill,
    slotLevel: Int?,
    showLevels: Boolean,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false
) {
    // Set skills never show the description text, only the title row and, if enabled, their
    // levels.
    val isSet = skill.type == SkillType.Set

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (!inCard) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 10.dp, end = 4.dp, bottom = 10.dp)),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SkillTitleRow(
            skill = skill,
            slotLevel = slotLevel,
            isFavorite = isFavorite,
            onFavoriteToggle = onFavoriteToggle
        )
        // A blank description draws nothing, so the spacedBy gap does not appear twice.
        if (!isSet && skill.description.isNotBlank()) {
            Text(
                skill.description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(end = 12.dp)
            )
        }

        // The level list is drawn under the description whenever the caller passes showLevels.
        if (showLevels) {
            SkillLevels(skill)
        }
    }
}

/**
 * Has no click parameter, so a rampage row can only be acted on through its favourite button.
 */
@Composable
internal fun RampageSkillRow(
    skill: RampageSkill,
    slotLevel: Int?,
    decorations: List<RampageDecoration>,
    isFavorite: Boolean,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false
) {
    // Spacing here is 4 dp instead of the 8 dp used by skill rows, and outside a card the vertical
    // padding is 8 dp instead of 10 dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (inCard) Modifier else Modifier.padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The decoration icon appears only when a slot level is given.
            slotLevel?.let { DecorationIcon(it) }
            // A single line with ellipsis and weight(1f), so a long name shrinks and the favourite
            // button stays at the end.
            Text(
                skill.localizedName,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            // Placed last in the row, after the weighted name, so it stays at the trailing edge.
            FavoriteButton(isFavorite, onFavoriteToggle)
        }
        // Indented 32 dp, as are the decoration lines below, so the text lines up past the leading
        // icon.
        if (skill.description.isNotBlank()) {
            Text(
                skill.description,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 32.dp, end = 12.dp)
            )
        }
        // Each decoration gets one indented line with its own slot icon and name. An empty list
        // adds nothing.
        decorations.forEach { decoration ->
            Row(
                modifier = Modifier.padding(start = 32.dp, end = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DecorationIcon(decoration.slotLevel)
                Text(
                    decoration.localizedName,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

/**
 * The inner Row has weight 1 and takes what is left after the type icon and the favourite button.
 */
@Composable
private fun SkillTitleRow(
    skill: Skill,
    slotLevel: Int?,
    isFavorite: Boolean,
    onFavoriteToggle: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        SkillTypeIcon(skill.type)
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // weight(1f, fill = false) lets the name shrink when space is short without
            // stretching, so the slot icon sits right after the name and not at the far edge.
            SkillNameText(skill, modifier = Modifier.weight(1f, fill = false))
            slotLevel?.let { EmptySlotIcon(it) }
        }
        FavoriteButton(isFavorite, onFavoriteToggle)
    }
}

/**
 * Draws one line per level from 1 to maxLevel inclusive. A maxLevel below 1 gives an empty range
 * and draws nothing.
 */
@Composable
private fun SkillLevels(skill: Skill) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (level in 1..skill.maxLevel) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The 40 dp width keeps every description starting at the same column, whatever
                // the level label's length.
                Text(
                    stringResource(R.string.level_short, level),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.width(40.dp)
                )
                // Descriptions are looked up by the level number starting at 1, and a null or
                // blank entry is shown as "-".
                Text(
                    skill.levelDescriptions[level].orEmpty().ifBlank { "-" },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/** Reads the collected list state; the row holders get the state object and read it here. */
internal fun skillListUiState(state: State<SkillListUiState>): SkillListUiState = state.value

/** Content of one lazy list item, looked up by its index: the skill and rampage list rows. */
internal interface LazyListItemContent {
    /**
     * Builds the row for the given index, with the list's item scope passed in explicitly.
     */
    @Composable
    fun Item(index: Int, itemScope: LazyItemScope)
}

/** Content of one lazy grid item, looked up by its index: the skill and rampage cards. */
internal interface LazyGridItemContent {
    /**
     * Same contract as the list version, but it receives the grid item scope.
     */
    @Composable
    fun Item(index: Int, itemScope: LazyGridItemScope)
}

/** The inside of a skill card: the skill row in its card form, with its favourite toggle. */
@Composable
internal fun SkillCardBody(
    skill: Skill,
    viewModel: SkillListViewModel,
    uiStateDelegate: State<SkillListUiState>,
) {
    // The click and favourite actions are remembered per viewModel and skill pair, so
    // recomposition reuses them. When this position gets another skill, new actions are built.
    val state = skillListUiState(uiStateDelegate)
    // The card takes the click, so the row's own click is left to the card.
    SkillRow(
        skill = skill,
        slotLevel = state.skillSlotLevels[skill.name],
        showLevels = state.showLevels,
        isFavorite = skill.name in state.favoriteNames,
        onClick = remember(viewModel, skill) { SkillClickAction(viewModel, skill) },
        onFavoriteToggle = remember(viewModel, skill) { SkillFavoriteAction(viewModel, skill) },
        inCard = true,
    )
}

/** The inside of a rampage skill card: the rampage row in its card form. */
@Composable
internal fun RampageCardBody(
    skill: RampageSkill,
    viewModel: SkillListViewModel,
    uiStateDelegate: State<SkillListUiState>,
) {
    // The slot level and decorations are looked up by skill name. A missing slot level leaves out
    // the title icon, and missing decorations become an empty list.
    val state = skillListUiState(uiStateDelegate)
    // The row has no click, so the card gets only the favourite action, remembered per viewModel
    // and skill like the skill card's actions.
    RampageSkillRow(
        skill = skill,
        slotLevel = state.rampageSkillSlotLevels[skill.name],
        decorations = state.rampageDecorationsBySkill[skill.name] ?: emptyList(),
        isFavorite = skill.name in state.favoriteRampageNames,
        onFavoriteToggle = remember(viewModel, skill) { RampageFavoriteAction(viewModel, skill) },
        inCard = true,
    )
}
