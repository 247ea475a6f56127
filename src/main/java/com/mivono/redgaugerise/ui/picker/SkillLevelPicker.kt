/*
 * Lets the user choose a target level for each skill in the catalog and hands the result back to
 * the screen that opened it, through that screen's SavedStateHandle. The caller's handle supplies
 * a negative-levels flag, base levels, a weapon type and a seed (or earlier result) as JSON. The
 * seed is decoded into a snapshot map of selections keyed by skill name. The catalog from the view
 * model's state is filtered, sorted and grouped, then drawn as a card grid or a plain list of
 * rows. Every level change goes through setSkillLevel, which rewrites the map and publishes it as
 * JSON under "picker_target_skills".
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.Picker
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.SegmentedChoiceRow
import com.mivono.pebble.ToggleChip
import com.mivono.pebble.ChipPicker
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.RecommendedSkillCategory
import com.mivono.redgaugerise.model.RecommendedSkillGroup
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.groupSkillsByRecommendedCategory
import com.mivono.redgaugerise.model.skillDisplayComparator
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.CatalogColumns
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.SkillNameText
import com.mivono.redgaugerise.ui.components.SkillTypeIcon
import com.mivono.redgaugerise.ui.components.catalogUsesCards
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** Picks target skill levels from the filtered skill catalog. */
@Composable
fun SkillLevelPicker(
    viewModel: SkillLevelPickerViewModel = hiltViewModel()
) {
    // The view model's state supplies the catalog, favorites, slot levels, recommendation lists
    // and the loaded flag, and is collected only while the lifecycle is active.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val controller = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }
    // This is the handle of the screen below this one, so everything read or written through it is
    // shared with the caller. With no previous entry it is null: every value read from it falls
    // back to a default and nothing is published.
    val handle = controller.previousBackStackEntry?.savedStateHandle
    // Only a stored true turns on signed mode. A missing key or false keeps levels in 0…maxLevel.
    val allowNegativeLevels =
        handle?.get<Boolean>("picker_target_skills_allow_negative") == true
    // If the JSON is absent or fails to decode, runCatching yields null and the map is empty, so
    // every skill's base level is 0. It is re-read whenever the catalog or handle changes.
    val baseSkillLevels = remember(uiState.skills, handle) {
        handle?.get<String>("picker_target_skills_base_levels")
            ?.let { json ->
                runCatching {
                    shareJson.decodeFromString(
                        MapSerializer(String.serializer(), Int.serializer()),
                        json
                    )
                }.getOrNull()
            }
            ?: emptyMap()
    }
    // The seed takes precedence; the published result is the fallback.
    val seedJson = handle?.let {
        // This is read on every recomposition and is a key of the remember below. When there is no
        // seed, each published edit changes this string, so the selections are rebuilt from the
        // JSON just written, which holds the same entries.
        it.get<String>("picker_target_skills_seed")
            ?: it.get<String>("picker_target_skills")
    }
    // Decoding waits until the catalog is loaded, because each entry must be matched to a Skill.
    // Names not in the catalog are dropped, and duplicate names keep the last entry through toMap.
    // For example, [A→2, Unknown→1] yields {A: (skillA, 2)}.
    val initialSelections = remember(uiState.skills, seedJson) {
        if (uiState.skills.isEmpty()) {
            emptyMap<String, Pair<Skill, Int>>()
        } else {
            seedJson
                ?.let { json ->
                    runCatching {
                        shareJson.decodeFromString(
                            ListSerializer(CompactSkillLevel.serializer()),
                            json
                        )
                    }.getOrNull()
                }
                ?.mapNotNull { item ->
                    val skill = uiState.skills.firstOrNull { it.name == item.skillName }
                    skill?.let { item.skillName to (it to item.level) }
                }
                ?.toMap()
                ?: emptyMap()
        }
    }
    // Keyed on the decoded selections, so a new seed or a reloaded catalog replaces the edits made
    // on this screen. Being a snapshot map, reads of it in the rows recompose when it changes.
    val selections = remember(initialSelections) {
        mutableStateMapOf<String, Pair<Skill, Int>>().apply { putAll(initialSelections) }
    }
    var query by remember { mutableStateOf("") }
    var typeFilter by remember { mutableStateOf<SkillType?>(null) }
    var levelFilter by remember { mutableStateOf<Int?>(null) }
    var showFavoritesOnly by remember { mutableStateOf(false) }
    // Recommended grouping needs a weapon type passed by the previous screen.
    val weaponType = remember {
        // Remembered without keys, so the value is read once per composition. A later change to
        // that handle key is not picked up while the screen is shown.
        handle?.get<String>("picker_target_skills_weapon_type")
            ?.let { WeaponType.fromRaw(it) }
    }
    // The recommended filter applies only when a weapon type was passed and the user has the
    // toggle on. The toggle's own state lives in the view model.
    val showRecommended = weaponType != null && uiState.showRecommended

    // Keyed on the view model, so collection starts once and restarts only for a new instance.
    // Events go to SkillLevelPickerCollector together with the snackbar state that the scaffold's
    // snackbar host shows.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(SkillLevelPickerCollector(snackbarHostState))
    }

    // Without a weapon type, or with no entry for it, this is an empty list, so no name counts as
    // recommended.
    val recommended = weaponType
        ?.let(uiState.recommendedByWeaponType::get)
        .orEmpty()
    val recommendedNames = remember(recommended) {
        recommended.map { it.skill.name }.toSet()
    }
    // Skills picked at level 1 or higher stay visible while the recommended
    // filter is on.
    val selectedNames = selections.filterValues { it.second > 0 }.keys
    val filteredSkills = remember(
        query,
        typeFilter,
        levelFilter,
        showFavoritesOnly,
        showRecommended,
        recommendedNames,
        selectedNames,
        uiState
    ) {
        // A skill must pass all five tests. With a level filter set, skills that have no slot
        // level are dropped, because null never equals the chosen level. The query is trimmed and
        // matched case-insensitively against the localized name, so "  Atk " matches "Attack
        // Boost". Sorting is stable on a boolean descending, so skills with a base level come
        // first and ties fall to skillDisplayComparator.
        uiState.skills
            .filter { skill ->
                (
                        !showRecommended ||
                                skill.name in recommendedNames ||
                                skill.name in selectedNames
                        ) &&
                        (typeFilter == null || skill.type == typeFilter) &&
                        (levelFilter == null || uiState.skillSlotLevels[skill.name] == levelFilter) &&
                        (!showFavoritesOnly || uiState.favoriteNames.contains(skill.name)) &&
                        (
                                query.isBlank() ||
                                        skill.localizedName.contains(query.trim(), ignoreCase = true)
                                )
            }
            // Skills with a base level sort first.
            .sortedWith(
                compareByDescending<Skill> { it.name in baseSkillLevels }
                    // then the display order.
                    .then(skillDisplayComparator),
            )
    }
    val skillGroups = remember(
        filteredSkills, showRecommended, recommended, selectedNames,
    ) {
        // The recommendation list is passed only in recommended mode. Otherwise null is passed and
        // the result is used as is.
        val grouped = groupSkillsByRecommendedCategory(
            filteredSkills,
            recommended.takeIf { showRecommended },
        )
        if (!showRecommended) {
            grouped
        } else {
            // Selected skills that no recommended group contains go into a
            // leading group without a header.
            val groupedNames = grouped.flatMap { it.items }.map { it.name }.toSet()
            // Only selected skills that survived filtering and that no group already contains are
            // collected here, so no name appears in two groups. For example, "X" picked at level 2
            // but not recommended still shows, ahead of every category.
            val unranked = filteredSkills.filter {
                it.name in selectedNames && it.name !in groupedNames
            }
            if (unranked.isEmpty()) {
                grouped
            } else {
                listOf(
                    RecommendedSkillGroup(
                        category = null,
                        items = unranked
                    )
                ) + grouped
            }
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(
                    if (allowNegativeLevels) {
                        // augment levels can be negative.
                        R.string.qurious_skill_augments
                    } else {
                        R.string.search_target_skills
                    }
                ),
                searchQuery = query,
                onSearchQueryChange = { query = it },
                modifier = barModifier,
                onBack = { controller.popBackStack() },
                placeholder = stringResource(R.string.search_placeholder),
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
                actions = {
                    if (weaponType != null) {
                        // The button appears only when a weapon type was passed. The seed it
                        // writes is sorted by selectionJson and sits under the key that is read
                        // first above, so this screen rebuilds its selections from it whenever
                        // that key is read again.
                        TextButton(
                            onClick = {
                                // Seed the preset picker from the current
                                // in-screen selections.
                                handle?.set(
                                    "picker_target_skills_seed",
                                    selectionJson(selections.values)
                                )
                                controller.navigate(Route.SkillPresetPicker)
                            }
                        ) { Text(stringResource(R.string.search_skill_presets)) }
                    }
                }
            )
        },
        filterBar = { barModifier ->
            SkillLevelFilterBar(
                typeDisplayNames = uiState.typeDisplayNames,
                availableSkillLevels = uiState.availableSkillLevels,
                showRecommendedToggle = weaponType != null,
                showRecommended = uiState.showRecommended,
                typeFilter = typeFilter,
                levelFilter = levelFilter,
                showFavoritesOnly = showFavoritesOnly,
                onShowRecommendedChange = viewModel::onShowRecommendedChange,
                onTypeFilterChange = { typeFilter = it },
                onLevelFilterChange = { levelFilter = it },
                onShowFavoritesOnlyChange = { showFavoritesOnly = it },
                modifier = barModifier
            )
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) }
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both branches emit the same sequence of headers and rows. The card branch makes
            // headers span the full grid row and passes inCard = true, which turns off the row's
            // tap-to-cycle and its own padding.
            if (catalogUsesCards(CatalogMetrics.SkillCardsAt)) {
                CatalogColumns(
                    minColumnWidth = CatalogMetrics.SkillColumn,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = contentPadding.calculateTopPadding() + 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // A header is emitted only for a group with a category. The leading group of
                    // unranked selections has none, so its rows start the list without a title.
                    skillGroups.forEach { group ->
                        group.category?.let { category ->
                            item(key = "header-${category.rawValue}", span = { GridItemSpan(maxLineSpan) }) {
                                Text(
                                    text = recommendedSkillCategoryLabel(category),
                                    style = MaterialTheme.typography.titleSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    modifier = Modifier.padding(top = 8.dp)
                                )
                            }
                        }
                        // Rows are keyed by skill name, so each name must appear in at most one
                        // group. A row's level reads 0 when the skill is not in the selections.
                        items(group.items, key = { it.name }) { skill ->
                            SkillLevelPickerRow(
                                skill = skill,
                                slotLevel = uiState.skillSlotLevels[skill.name],
                                level = selections[skill.name]?.second ?: 0,
                                allowNegativeLevels = allowNegativeLevels,
                                baseLevel = baseSkillLevels[skill.name] ?: 0,
                                isFavorite = skill.name in uiState.favoriteNames,
                                onLevelChange = { setSkillLevel(selections, allowNegativeLevels, handle, skill, it) },
                                onFavoriteToggle = { viewModel.onFavoriteToggle(skill.name) },
                                inCard = true
                            )
                        }
                    }
                }
            } else {
                // In the list layout rows keep their default inCard = false, so each row is
                // tappable unless signed mode is on.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding.withContentSpacing(bottom = 4.dp)
                ) {
                    skillGroups.forEach { group ->
                        group.category?.let { category ->
                            item(key = "header-${category.rawValue}") {
                                Text(
                                    text = recommendedSkillCategoryLabel(category),
                                    style = MaterialTheme.typography.titleSmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 8.dp
                                    )
                                )
                            }
                        }
                        items(group.items, key = { it.name }) { skill ->
                            SkillLevelPickerRow(
                                skill = skill,
                                slotLevel = uiState.skillSlotLevels[skill.name],
                                level = selections[skill.name]?.second ?: 0,
                                allowNegativeLevels = allowNegativeLevels,
                                baseLevel = baseSkillLevels[skill.name] ?: 0,
                                isFavorite = skill.name in uiState.favoriteNames,
                                onLevelChange = { setSkillLevel(selections, allowNegativeLevels, handle, skill, it) },
                                onFavoriteToggle = { viewModel.onFavoriteToggle(skill.name) }
                            )
                        }
                    }
                }
            }
            // Drawn over the content, it reports an empty result using the query and whether any
            // filter, the recommended toggle included, is active.
            ListOverlay(
                isEmpty = filteredSkills.isEmpty(),
                isLoaded = uiState.isLoaded,
                query = query,
                hasFilter = showRecommended || typeFilter != null || levelFilter != null || showFavoritesOnly,
                emptyMessage = stringResource(R.string.skills_empty),
                emptyIcon = { Icon(Icons.AutoMirrored.Outlined.List, contentDescription = null) }
            )
        }
    }
}

/** Encodes selections sorted by type, sort order, then lowercase name. */
private fun selectionJson(values: Collection<Pair<Skill, Int>>): String =
    shareJson.encodeToString(
        ListSerializer(CompactSkillLevel.serializer()),
        values
            .sortedWith(
                compareBy(
                    { it.first.type.sortOrder },
                    { it.first.sortOrder },
                    { it.first.localizedName.lowercase() }
                )
            )
            .map { (skill, level) -> CompactSkillLevel(skill.name, level) }
    )

/** Writes the current selections to the result key. */
private fun publishSelections(handle: SavedStateHandle?, values: Collection<Pair<Skill, Int>>) {
    // Without a handle nothing is written. Because selectionJson sorts its input, the same
    // selections always produce the same string whatever the map's order.
    handle?.set(
        "picker_target_skills",
        selectionJson(values)
    )
}

/**
 * Sets one skill's level in the picker's selections and publishes them on the owner's handle; the
 * picker's rows and its row/level action classes all go through here.
 */
internal fun setSkillLevel(
    selections: SnapshotStateMap<String, Pair<Skill, Int>>,
    allowNegativeLevels: Boolean,
    parentHandle: SavedStateHandle?,
    skill: Skill,
    level: Int,
) {
    // The change is made on a plain copy. In signed mode level 0 removes the entry; otherwise 0 is
    // stored. For example, lowering A from 2 to 0 publishes A→0 in normal mode but drops A
    // entirely in signed mode.
    val updated = selections.toMutableMap()
    if (allowNegativeLevels && level == 0) {
        updated.remove(skill.name)
    } else {
        updated[skill.name] = skill to level
    }
    // The same map instance held by the screen is emptied and refilled, so every row reading it
    // sees the new contents.
    selections.clear()
    selections.putAll(updated)
    // The copy's values equal the map's new contents, so the published JSON matches what is on
    // screen.
    publishSelections(parentHandle, updated.values)
}

/** Filter chips for recommendation, skill type, slot level and favorites. */
@Composable
private fun SkillLevelFilterBar(
    typeDisplayNames: Map<SkillType, String>,
    availableSkillLevels: List<Int>,
    showRecommendedToggle: Boolean,
    showRecommended: Boolean,
    typeFilter: SkillType?,
    levelFilter: Int?,
    showFavoritesOnly: Boolean,
    onShowRecommendedChange: (Boolean) -> Unit,
    onTypeFilterChange: (SkillType?) -> Unit,
    onLevelFilterChange: (Int?) -> Unit,
    onShowFavoritesOnlyChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Level chip labels are formatted with context.getString, passing the level as the format
    // argument.
    val context = LocalContext.current
    val allLabel = stringResource(R.string.skill_filter_all)
    // null stands for "all types" and is listed first, so choosing it clears the type filter.
    val typeOptions = remember { listOf(null, SkillType.Set, SkillType.Equipment) }
    // null leads the list as the "all levels" choice. When no slot levels are available, the level
    // chip is disabled.
    val levelOptions = remember(availableSkillLevels) {
        listOf(null) + availableSkillLevels
    }
    ChipBar(modifier = modifier) {
        if (showRecommendedToggle) {
            ToggleChip(
                label = stringResource(R.string.skills_recommended),
                checked = showRecommended,
                onCheckedChange = onShowRecommendedChange
            )
        }
        // The chip shows the chosen type's display name, falling back to its enum name when no
        // display name exists, and the generic type title when no type filter is set.
        ChipPicker(
            label = typeFilter
                ?.let { typeDisplayNames[it] ?: it.name }
                ?: stringResource(R.string.skill_filter_type),
            options = typeOptions,
            optionLabel = { option -> option?.let { typeDisplayNames[it] ?: it.name } ?: allLabel },
            onSelect = onTypeFilterChange,
            selected = typeFilter != null
        )
        ChipPicker(
            label = levelFilter
                ?.let { context.getString(R.string.level_short, it) }
                ?: stringResource(R.string.skill_filter_level),
            options = levelOptions,
            optionLabel = { option ->
                option?.let { context.getString(R.string.level_short, it) }
                    ?: allLabel
            },
            onSelect = onLevelFilterChange,
            selected = levelFilter != null,
            enabled = availableSkillLevels.isNotEmpty()
        )
        ToggleChip(
            label = stringResource(R.string.skills_favorites),
            checked = showFavoritesOnly,
            onCheckedChange = onShowFavoritesOnlyChange
        )
    }
}

/**
 * The when is an expression with no else branch, so it must cover every category. A new category
 * needs a string here before this compiles.
 */
@Composable
private fun recommendedSkillCategoryLabel(
    category: RecommendedSkillCategory
): String = stringResource(
    when (category) {
        RecommendedSkillCategory.CoreAttack ->
            R.string.recommended_skill_core_attack
        RecommendedSkillCategory.CoreDefense ->
            R.string.recommended_skill_core_defense
        RecommendedSkillCategory.Sharpness ->
            R.string.recommended_skill_sharpness
        RecommendedSkillCategory.Comfort ->
            R.string.recommended_skill_comfort
        RecommendedSkillCategory.Situational ->
            R.string.recommended_skill_situational
        RecommendedSkillCategory.Styles ->
            R.string.recommended_skill_styles
        RecommendedSkillCategory.ThisHunt ->
            R.string.recommended_skill_this_hunt
    }
)

@Composable
internal fun SkillLevelPickerRow(
    skill: Skill,
    slotLevel: Int?,
    level: Int,
    allowNegativeLevels: Boolean,
    baseLevel: Int,
    isFavorite: Boolean,
    onLevelChange: (Int) -> Unit,
    onFavoriteToggle: () -> Unit,
    inCard: Boolean = false
) {
    // Tapping cycles the level upward and wraps at the maximum. With maxLevel 3 the order is
    // 0→1→2→3→0. A stored level above the maximum, such as 5, is capped to 3 by minOf. Card rows
    // and signed mode get no tap handler.
    val clickableModifier = if (inCard || allowNegativeLevels) {
        Modifier
    } else {
        Modifier.clickable {
            val next = if (level == skill.maxLevel) 0 else minOf(level + 1, skill.maxLevel)
            onLevelChange(next)
        }
    }
    // Card rows get no padding of their own, only list rows do.
    val paddingModifier = if (inCard) {
        Modifier
    } else {
        Modifier.padding(start = 16.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickableModifier)
            .then(paddingModifier),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SkillTypeIcon(skill.type)
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SkillNameText(skill = skill, modifier = Modifier.weight(1f))
                // The slot icon appears only for skills that have a slot level in the view model's
                // state.
                slotLevel?.let { EmptySlotIcon(it) }
            }
            FavoriteButton(isFavorite = isFavorite, onClick = onFavoriteToggle)
        }

        // The current level's effect; set skills show none.
        val levelDescription = when {
            skill.type == SkillType.Set -> ""
            // A positive level looks up its own description, and a missing entry gives an empty
            // string, so no text is shown. Zero and negative levels fall to the skill's general
            // description.
            level > 0 -> skill.levelDescriptions[level] ?: ""
            else -> skill.description
        }
        if (levelDescription.isNotBlank()) {
            Text(
                text = levelDescription,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.padding(end = 8.dp)
            )
        }

        // Signed mode uses a dropdown that includes negative levels bounded by the base level.
        // Otherwise a segmented row covers 0…maxLevel.
        if (allowNegativeLevels) {
            SignedSkillLevelPicker(
                maxLevel = skill.maxLevel,
                baseLevel = baseLevel,
                level = level,
                onLevelChange = onLevelChange
            )
        } else {
            // Levels 0 … maxLevel; 0 means none.
            val noneLabel = stringResource(R.string.common_none)
            // Accessible descriptions are resolved here for every level from 0 to maxLevel, so
            // getValue below always finds its key. The segment for 0 is labelled "–" and described
            // with the "none" string.
            val levels = (0..skill.maxLevel).toList()
            val shortLevels = (0..skill.maxLevel).associateWith {
                stringResource(R.string.level_short, it)
            }
            SegmentedChoiceRow(
                label = skill.localizedName,
                options = levels,
                selected = level,
                onSelect = onLevelChange,
                optionLabel = { if (it == 0) "–" else "$it" },
                optionDescription = { if (it == 0) noneLabel else shortLevels.getValue(it) }
            )
        }
    }
}

/**
 * A level picker that also offers negative levels:
 * `0`, `-baseLevel … -1`, `1 … maxLevel`.
 */
@Composable
private fun SignedSkillLevelPicker(
    maxLevel: Int,
    baseLevel: Int,
    level: Int,
    onLevelChange: (Int) -> Unit
) {
    // For baseLevel 2 and maxLevel 3 the options are [0, -2, -1, 1, 2, 3]. With baseLevel 0 or
    // less no negatives are added. Remembered on both bounds.
    val levels = remember(maxLevel, baseLevel) {
        buildList {
            add(0)
            if (baseLevel > 0) addAll(-baseLevel..-1)
            addAll(1..maxLevel)
        }
    }
    // The closed picker shows the current level through signedLevelLabel, so a positive level
    // reads "+2" and a negative one "-1", right-aligned in the primary color.
    Picker(
        label = stringResource(R.string.skill_filter_level),
        selectedText = signedLevelLabel(level),
        options = levels,
        optionLabel = ::signedLevelLabel,
        onSelect = onLevelChange,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        selectedContent = {
            Text(
                text = signedLevelLabel(level),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.End
            )
        }
    )
}

/** Positive levels show an explicit sign; zero remains unsigned. */
internal fun signedLevelLabel(level: Int): String =
    if (level > 0) "+$level" else "$level"
