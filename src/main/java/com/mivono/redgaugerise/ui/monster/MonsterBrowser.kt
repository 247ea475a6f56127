/*
 * Shows a searchable, filterable catalog of monsters and opens a monster's detail route when one
 * is tapped. MonsterBrowser holds the search text, the single hitzone or status filter and the
 * species choice. It passes all three to the view model, which works out the visible list.
 * MonsterFilterBar only writes that state back through callbacks. Each MonsterListRow then reads
 * the active filter to decide what to show under the name. A status filter adds a star level, and
 * a hitzone filter adds a small table of qualifying parts whose columns line up through the shared
 * CELL_WIDTH.
 */
package com.mivono.redgaugerise.ui.monster

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ChipPicker
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.MonsterHitzone
import com.mivono.redgaugerise.model.MonsterStatus
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.components.ElementIcon
import com.mivono.redgaugerise.ui.components.HitzoneValueText
import com.mivono.redgaugerise.ui.components.StarRating
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.ui.navigation.Route

/**
 * Fixed width of every icon and value cell in the part table, shared by the header and each
 * PartRow so their columns line up.
 */
private val CELL_WIDTH = 40.dp
/**
 * Extra space added after the widest part name so its text does not touch the first value column.
 */
private val PART_NAME_GAP = 8.dp

@Composable
fun MonsterBrowser(model: MonsterBrowserViewModel = hiltViewModel()) {
    val nav = LocalNavigator.current
    val snackbar = remember { SnackbarHostState() }
    // Search, filter and species state live here and drive what
    // [MonsterBrowserViewModel.displayedMonsters] computes.
    var query by rememberSaveable { mutableStateOf("") }
    // Held with remember rather than rememberSaveable, so unlike the query and species it is not
    // restored when the screen is recreated.
    var filter by remember { mutableStateOf<MonsterFilter?>(null) }
    var speciesFilter by rememberSaveable { mutableStateOf<String?>(null) }

    // Recomputed only when one of the keys changes. Typing a letter or toggling a chip rebuilds
    // the list, while other recompositions reuse it.
    val displayed = remember(query, filter, speciesFilter, model) { model.displayedMonsters(query, filter, speciesFilter) }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            val backLabel = stringResource(R.string.action_back)
            val searchLabel = stringResource(R.string.action_search)
            val clearSearchLabel = stringResource(R.string.action_clear_search)
            val cancelLabel = stringResource(R.string.action_cancel)
            val title = stringResource(R.string.monster_browser_title)
            val searchHint = stringResource(R.string.search_placeholder)
            SearchTopBar(
                title = title,
                searchQuery = query,
                onSearchQueryChange = { query = it },
                modifier = barModifier,
                onBack = { nav.popBackStack() },
                placeholder = searchHint,
                backContentDescription = backLabel,
                searchContentDescription = searchLabel,
                clearContentDescription = clearSearchLabel,
                cancelText = cancelLabel,
            )
        },
        filterBar = { barModifier ->
            MonsterFilterBar(barModifier, filter, speciesFilter, model.speciesOptions(), model::displayNameForSpecies, { f -> speciesFilter = f }, model::elementDisplayName) { next -> filter = if (filter == next) null else next }
        },
        snackbarHost = { SnackbarHost(hostState = snackbar) },
    ) { contentPadding ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Rows are keyed by monster name, so two monsters with the same name would collide.
            // Each row gets isCard to pick between the row and card layouts.
            AdaptiveCatalog(
                items = displayed,
                minColumnWidth = CatalogMetrics.SkillColumn,
                cardAt = CatalogMetrics.SkillCardsAt,
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding,
                key = { it.name },
                onClick = { monster: Monster -> { nav.navigate(Route.MonsterBrowserDetail(monster.name)) } },
            ) { monster, isCard ->
                MonsterListRow(
                    name = monster.localizedName,
                    speciesLabel = model.speciesLabel(monster),
                    filter = filter,
                    statusLevel = (filter as? MonsterFilter.Status)?.status?.let { model.statusLevels(monster.name)[it] },
                    parts = (filter as? MonsterFilter.Hitzone)
                        ?.let { model.qualifyingParts(monster.name, it.type) } ?: emptyList(),
                    physicalThreshold = model.physicalThreshold,
                    elementThreshold = model.elementThreshold,
                    onClick = { nav.navigate(Route.MonsterBrowserDetail(monster.name)) },
                    inCard = isCard,
                )
            }
            // isLoaded comes from whether the model has any monsters at all. hasFilter counts the
            // species choice too, so the overlay can tell "nothing matches" apart from "nothing
            // loaded yet".
            ListOverlay(
                isEmpty = displayed.isEmpty(),
                isLoaded = model.monsters.isNotEmpty(),
                query = query,
                hasFilter = filter != null || speciesFilter != null,
            )
        }
    }
}

/**
 * The species filter plus two single-choice chip groups: the hitzone-type group and the
 * status-type group. Tapping the selected chip deselects it. The species picker is a
 * [ChipPicker] inside a [ChipBar].
 */
@Composable
private fun MonsterFilterBar(
    modifier: Modifier,
    selected: MonsterFilter?,
    speciesFilter: String?,
    speciesOptions: List<String>,
    speciesLabel: (String) -> String?,
    onSpeciesSelect: (String?) -> Unit,
    elementName: (WeaponElement) -> String,
    onToggle: (MonsterFilter) -> Unit,
) {
    // Text for the leading "all species" option, which stands for a null selection.
    val allLabel = stringResource(R.string.skill_filter_all)
    // Shows the chosen species' display name. If there is no selection, or speciesLabel returns
    // null for it, the generic species caption is used instead.
    val speciesLabelText = speciesFilter?.let(speciesLabel) ?: stringResource(R.string.monster_filter_species)
    ChipBar(modifier = modifier) {
        // A null entry is put before the real species so that picking it clears the species
        // filter. The label lambda is remembered so the picker does not get a new function on
        // every recomposition.
        ChipPicker(
            label = speciesLabelText,
            options = listOf<String?>(null) + speciesOptions,
            optionLabel = remember(speciesLabel, allLabel) { { it?.let(speciesLabel) ?: allLabel } },
            onSelect = onSpeciesSelect,
            selected = speciesFilter != null,
        )
        // Hitzone types: the part hitzones qualifying for the chosen type are shown beneath
        // the monster, with their physical and elemental values.
        HitzoneFilterType.filterCases.forEach { type ->
            val option = MonsterFilter.Hitzone(type)
            // Selection is found by comparing a freshly built option with the current filter using
            // ==. With one filter at most, no more than one chip across both groups can show as
            // selected.
            val isSelected = selected == option
            // Keyed on onToggle and option, so the click lambda stays the same across
            // recompositions. Toggling an already selected chip sets the filter back to null, and
            // any other chip replaces it.
            val select = remember(onToggle, option) { { onToggle(option) } }
            MonsterFilterChip(
                selected = isSelected,
                onClick = select,
                icon = { ElementIcon(type.weaponElement, size = 18.dp) },
            )
        }
        // Statuses: the monster's level in the chosen status.
        MonsterStatus.entries.forEach { status ->
            val option = MonsterFilter.Status(status)
            val isSelected = selected == option
            val select = remember(onToggle, option) { { onToggle(option) } }
            MonsterFilterChip(
                selected = isSelected,
                onClick = select,
                icon = { ElementIcon(status.weaponElement, size = 18.dp) },
            )
        }
    }
}

/**
 * The icon is passed as the chip's label, and the border is removed. Selected chips use the
 * primary container colours, and unselected ones use surfaceContainerHigh.
 */
@Composable
private fun MonsterFilterChip(selected: Boolean, onClick: () -> Unit, icon: @Composable () -> Unit) =
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { icon() },
        shape = CircleShape,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            iconColor = MaterialTheme.colorScheme.onSurfaceVariant,
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
            selectedLeadingIconColor = MaterialTheme.colorScheme.onPrimary,
        ),
        border = null,
    )

/**
 * A monster row: the name (with the status level, if any) and species on top, then under a
 * hitzone filter the qualifying parts beneath as a table — part name plus its sever, blunt,
 * shot and filtered-type values.
 */
@Composable
private fun MonsterListRow(
    name: String,
    speciesLabel: String,
    filter: MonsterFilter?,
    statusLevel: Int?,
    parts: List<MonsterHitzone>,
    physicalThreshold: Int,
    elementThreshold: Int,
    onClick: () -> Unit,
    inCard: Boolean = false,
) {
    // Outside card mode the row adds its own click handling and padding. In card mode it adds
    // neither.
    Column(
        Modifier
            .fillMaxWidth()
            .then(if (!inCard) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (!inCard) Modifier.padding(horizontal = 16.dp, vertical = 10.dp) else Modifier),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) gives the name all the space the stars leave, so the stars stay at the
            // end and a long name is cut short with an ellipsis.
            Text(name, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f))
            // The monster's level in the chosen status.
            statusLevel?.let { StarRating(level = it) }
        }
        // The species line is left out completely when the label is empty, rather than keeping an
        // empty text line.
        if (speciesLabel.isNotEmpty()) {
            Text(speciesLabel, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // The part table only appears under a hitzone filter. If no parts qualify, the header is
        // still drawn, and the name column is just the 8.dp gap.
        if (filter is MonsterFilter.Hitzone) {
            // Wide enough for the longest part name on screen.
            val partWidth = measuredPartNameWidth(parts)
            PartColumnHeader(filter.type, partWidth)
            parts.forEach {
                PartRow(it, filter.type, partWidth, physicalThreshold, elementThreshold)
            }
        }
    }
}

/** The width the part-name column needs to show its widest entry in full, plus a gutter. */
@Composable
private fun measuredPartNameWidth(parts: List<MonsterHitzone>): Dp {
    // Measures text directly so the name column fits the longest localized part name instead of
    // using a fixed guess.
    val measurer = rememberTextMeasurer()
    val style = MaterialTheme.typography.bodyMedium
    val density = LocalDensity.current
    return remember(parts, style) {
        // Finds the widest measured name in pixels, turns it into dp and adds the gap. For
        // example, a widest name of 120 px at density 2 gives 60.dp plus 8.dp, which is 68.dp.
        // With no parts the result is only the gap.
        with(density) { (parts.maxOfOrNull { measurer.measure(it.localizedPartName, style).size.width } ?: 0).toDp() + PART_NAME_GAP }
    }
}

/** The column header above the part rows: three weapon-family icons then the filtered element. */
@Composable
private fun PartColumnHeader(type: HitzoneFilterType, partNameWidth: Dp) {
    // Follows the same layout as PartRow: a name-width spacer, four CELL_WIDTH cells and a
    // weighted spacer at the end, so each icon sits over its value.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.width(partNameWidth))
        // The great sword, hammer and bow icons head the sever, blunt and shot columns, in the
        // same order as the ValueCell calls in PartRow. Changing one order means changing the
        // other.
        HeaderIconCell(R.drawable.ic_great_sword)
        HeaderIconCell(R.drawable.ic_hammer)
        HeaderIconCell(R.drawable.ic_bow)
        // The fourth column shows the filtered element's icon above the value taken from
        // type.value.
        Box(Modifier.width(CELL_WIDTH), contentAlignment = Alignment.Center) {
            ElementIcon(type.weaponElement, size = 18.dp)
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun HeaderIconCell(@DrawableRes iconRes: Int) {
    Box(Modifier.width(CELL_WIDTH), contentAlignment = Alignment.Center) {
        AppAssetIcon(iconRes, size = 18.dp)
    }
}

@Composable
private fun PartRow(
    hitzone: MonsterHitzone,
    type: HitzoneFilterType,
    partNameWidth: Dp,
    physicalThreshold: Int,
    elementThreshold: Int,
) {
    // Laid out exactly like PartColumnHeader so each value lines up under its header icon.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // Fixed to the measured width and limited to one line. The ellipsis only appears if a name
        // is wider than the measured width.
        Text(
            hitzone.localizedPartName,
            modifier = Modifier.width(partNameWidth),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The three physical values are all compared against the same physicalThreshold.
        ValueCell(hitzone.sever, physicalThreshold)
        ValueCell(hitzone.blunt, physicalThreshold)
        ValueCell(hitzone.shot, physicalThreshold)
        // The last column is the value for the filtered hitzone type, checked against
        // elementThreshold rather than the physical threshold.
        ValueCell(type.value(hitzone), elementThreshold)
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun ValueCell(value: Int, threshold: Int) {
    // The fixed CELL_WIDTH keeps this cell the same width as its header icon cell whatever the
    // value's digit count.
    HitzoneValueText(value, threshold, Modifier.width(CELL_WIDTH))
}
