/*
 * Shows the loadout search results as a sortable list or card grid, with a sort menu in the top
 * bar. LoadoutList connects the view model's state and the navigator to the stateless
 * LoadoutListContent, which pairs each visible loadout with its position in the full result list,
 * orders the pairs with LoadoutResultSorter and passes them to AdaptiveCatalog. Each entry is
 * drawn by LoadoutRow from the sections that loadoutRowParts selects, in the order it returns
 * them. The EFA sort order is offered in the menu and applied only when uiState.hasEFAConfig is
 * true.
 */
package com.mivono.redgaugerise.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.pebble.PebbleTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.DefenseResistanceRow
import com.mivono.redgaugerise.ui.components.EFASummaryView
import com.mivono.redgaugerise.ui.components.EmptySlotIcon
import com.mivono.redgaugerise.ui.components.SkillLevelView
import com.mivono.redgaugerise.ui.components.WeaponTypeIcon
import com.mivono.redgaugerise.ui.components.rememberDisplayList
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Stateful entry point that keeps LoadoutListContent free of the view model and the navigator, so
 * the content can be rendered with any LoadoutListUiState.
 */
@Composable
fun LoadoutList(viewModel: LoadoutListViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // screen does not recompose in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Any click index is used directly as the LoadoutDetail route argument, so it must be a
    // position in uiState.results and not a position in the sorted rows.
    val controller = LocalNavigator.current
    LoadoutListContent(
        uiState = state,
        onBack = { controller.popBackStack() },
        onSortOrderChange = viewModel::onSortOrderChange,
        onResultClick = { index -> controller.navigate(Route.LoadoutDetail(index)) },
    )
}

/**
 * All screen state comes in through uiState, and all changes go out through the three callbacks.
 * The only state held here is whether the sort menu is open.
 */
@Composable
fun LoadoutListContent(
    uiState: LoadoutListUiState,
    onBack: () -> Unit,
    onSortOrderChange: (LoadoutSortOrder) -> Unit,
    onResultClick: (Int) -> Unit,
) {
    // This menu flag lives in remember, so it is reset to closed whenever the screen leaves
    // composition.
    var menuExpanded by remember { mutableStateOf(false) }
    // EFA sorting falls back to slot sorting when no EFA configuration is present
    val sortOrder = uiState.sortOrder.takeIf { it != LoadoutSortOrder.EFA || uiState.hasEFAConfig }
        ?: LoadoutSortOrder.Slots
    // Maps each loadout id to its position in the full results. For results [A, B, C] this gives
    // {A: 0, B: 1, C: 2}. If an id appears twice, toMap keeps the later position.
    val resultIndexes = remember(uiState.results) {
        uiState.results.mapIndexed { index, loadout -> loadout.id to index }.toMap()
    }
    // The rows are rebuilt only when one of these keys changes, so recompositions caused by the
    // menu flag do not sort again.
    val rows = remember(uiState.visibleResults, uiState.efaResults, uiState.targetSkillLevels, sortOrder, resultIndexes) {
        // For visibleResults [C, A] and the map above, the unsorted rows are (2, C) and (0, A)
        // before sorting. A visible loadout whose id is not in results is dropped by mapNotNull.
        LoadoutResultSorter.sorted(
            uiState.visibleResults
                .mapNotNull { loadout ->
                    val index = resultIndexes[loadout.id] ?: return@mapNotNull null
                    // The row keeps the full-results index beside the loadout, so sorting does not
                    // change which detail page a click opens.
                    LoadoutResultRow(index, loadout)
                },
            sortOrder,
            uiState.targetSkillLevels,
            uiState.efaResults,
        )
    }

    // The top bar holds the back button, the sort icon and its dropdown. The body receives the
    // scaffold padding plus extra content spacing.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = stringResource(R.string.search_results),
                modifier = barModifier,
                onBack = onBack,
                backContentDescription = stringResource(R.string.action_back),
            ) {
                // The sort button only opens the menu. The actual sort change happens when a menu
                // item is picked.
                IconButton(onClick = { menuExpanded = true }) {
                    AppAssetIcon(R.drawable.ic_sort, size = 24.dp, contentDescription = stringResource(R.string.action_sort))
                }
                // Dismissing the menu without choosing an item leaves the sort order unchanged.
                PebbleDropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    // The menu lists every LoadoutSortOrder entry except EFA when no EFA
                    // configuration exists. This matches the fallback to Slots above, so a hidden
                    // option is never the active one.
                    LoadoutSortOrder.entries.forEach { order ->
                        if (uiState.hasEFAConfig || order != LoadoutSortOrder.EFA) {
                            // Picking an item reports the new order and then closes the menu. The
                            // list reorders once the view model emits the updated sortOrder.
                            DropdownMenuItem(
                                text = { Text(stringResource(order.labelResource)) },
                                onClick = {
                                    onSortOrderChange(order)
                                    menuExpanded = false
                                },
                            )
                        }
                    }
                }
            }
        },
    ) { padding ->
        AdaptiveCatalog(
            items = rows,
            minColumnWidth = CatalogMetrics.ArmorColumn,
            cardAt = CatalogMetrics.ArmorCardsAt,
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding.withContentSpacing(horizontal = 4.dp, top = 4.dp, bottom = 4.dp),
            key = { it.loadout.id },
            onClick = { row -> { onResultClick(row.index) } },
            header = { isCard ->
                val horizontalPadding = if (isCard) 0.dp else 16.dp
                Text(
                    text = stringResource(R.string.common_found_count, uiState.visibleResults.size),
                    modifier = Modifier.padding(start = horizontalPadding, top = 8.dp, end = horizontalPadding, bottom = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            },
        ) { row, isCard ->
            LoadoutRow(
                loadout = row.loadout,
                targetSkillLevels = uiState.targetSkillLevels,
                modifier = if (isCard) Modifier else Modifier.clickable { onResultClick(row.index) },
                result = uiState.efaResults[row.loadout.id],
                inCard = isCard,
            )
        }
    }
}

/**
 * Draws one result. In list layout it adds its own padding and is clickable through modifier. In
 * card layout neither is added here, so clicks go through the onClick given to AdaptiveCatalog.
 */
@Composable
private fun LoadoutRow(
    loadout: Loadout,
    targetSkillLevels: List<SkillLevel>,
    modifier: Modifier = Modifier,
    result: EFAResult? = null,
    inCard: Boolean = false,
) {
    // These three lists are computed once per composition of the row. They decide which sections
    // appear and also supply their content.
    val emptySlotCounts = loadout.emptySlotCounts()
    val overflowSkills = loadout.overflowSkills()
    val extraSkills = loadout.extraSkills(targetSkillLevels)
    // The flags passed to loadoutRowParts decide which sections are shown. Their order comes from
    // the list it returns.
    val parts = loadoutRowParts(
        hasEFASummary = result != null,
        hasEmptySlotsOrOverflow = emptySlotCounts.isNotEmpty() || overflowSkills.isNotEmpty(),
        hasExtraSkills = extraSkills.isNotEmpty(),
    )
    // The sections are stacked with 4.dp spacing. Horizontal and vertical padding is applied only
    // outside a card.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier
            .fillMaxWidth()
            .then(if (inCard) Modifier else Modifier.padding(horizontal = 16.dp, vertical = 10.dp)),
    ) {
        parts.forEach { part ->
            when (part) {
                // result?.let still checks for null, although this part is only chosen when result
                // is not null.
                LoadoutRowPart.EFASummary -> result?.let { EFASummaryView(result = it) }
                LoadoutRowPart.Equipment -> LoadoutEquipment(loadout = loadout)
                LoadoutRowPart.ExtraSkills -> extraSkills.forEach { skill ->
                    SkillLevelView(skill, textStyle = MaterialTheme.typography.bodyLarge)
                }

                // Only the number of overflow skills is passed on, not the skills themselves.
                LoadoutRowPart.EmptySlotsAndOverflow -> EmptySlotsAndOverflow(emptySlotCounts, overflowSkills.size)
                LoadoutRowPart.DefenseAndResistances -> {
                    // A resistance type missing from totalResistances is shown as 0.
                    val resistances = loadout.totalResistances
                    DefenseResistanceRow(
                        defense = loadout.totalDefense,
                        fire = resistances[ResistanceType.Fire] ?: 0,
                        water = resistances[ResistanceType.Water] ?: 0,
                        ice = resistances[ResistanceType.Ice] ?: 0,
                        thunder = resistances[ResistanceType.Thunder] ?: 0,
                        dragon = resistances[ResistanceType.Dragon] ?: 0,
                        iconSize = 20.dp,
                        textStyle = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}

/**
 * Lists the weapon, each armor piece and the charm, one icon-and-name line each. A null weapon or
 * charm is simply omitted.
 */
@Composable
private fun LoadoutEquipment(loadout: Loadout) {
    loadout.weapon?.let { weapon ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weapon.isAugmented is passed to the isQurious parameter, so augmented weapons get
            // that icon variant.
            WeaponTypeIcon(weapon.type, size = 20.dp, isQurious = weapon.isAugmented)
            Text(text = weapon.localizedName, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
        }
    }
    // One line is drawn per armor piece, in the order armorPieces holds them.
    loadout.armorPieces.forEach { armor ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArmorPartIcon(armor.part, size = 20.dp)
            Text(text = armor.localizedName, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
        }
    }
    loadout.charm?.let { charm ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppAssetIcon(R.drawable.ic_charm, size = 20.dp)
            // Each charm skill becomes its localized name followed by the level_short string for
            // its level. stringResource works inside map because map is inline within this
            // composable.
            val skillText = charm.skills.map { "${it.skill.localizedName} ${stringResource(R.string.level_short, it.level)}" }
            // charmRowName receives the charm, the formatted skill strings and the list joiner
            // from rememberDisplayList.
            Text(charmRowName(charm, skillText, rememberDisplayList()), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/**
 * emptySlotCounts pairs are (slot size, count). overflowCount is drawn as a separate error-colored
 * badge.
 */
@Composable
private fun EmptySlotsAndOverflow(emptySlotCounts: List<Pair<Int, Int>>, overflowCount: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A pair such as (3, 2) draws the size-3 empty slot icon followed by the times_count
            // text for 2.
            emptySlotCounts.forEach { (size, count) ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    EmptySlotIcon(size)
                    Text(
                        text = stringResource(R.string.times_count, count),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
        // The weighted spacer pushes the overflow badge to the right end of the row.
        Spacer(Modifier.weight(1f))
        // The badge is left out when the count is zero, so only the slot counts remain.
        if (overflowCount > 0) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Diamond,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.error,
                )
                Text(
                    text = stringResource(R.string.times_count, overflowCount),
                    color = MaterialTheme.colorScheme.error,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * The when covers every LoadoutSortOrder entry, so adding an entry without a branch here fails to
 * compile.
 */
private val LoadoutSortOrder.labelResource: Int
    get() = when (this) {
        LoadoutSortOrder.Defense -> R.string.sort_defense
        LoadoutSortOrder.ExtraSkillLevels -> R.string.sort_extra_skill_levels
        LoadoutSortOrder.FireResistance -> R.string.sort_fire_resistance
        LoadoutSortOrder.WaterResistance -> R.string.sort_water_resistance
        LoadoutSortOrder.IceResistance -> R.string.sort_ice_resistance
        LoadoutSortOrder.ThunderResistance -> R.string.sort_thunder_resistance
        LoadoutSortOrder.DragonResistance -> R.string.sort_dragon_resistance
        LoadoutSortOrder.LowestResistance -> R.string.sort_lowest_resistance
        // Slots uses the shared common_slots string instead of a dedicated sort label.
        LoadoutSortOrder.Slots -> R.string.common_slots
        LoadoutSortOrder.EFA -> R.string.common_efa
    }
