/*
 * Renders the detail screen for one material from the view model's UI state. While `sources` is
 * null the overlay treats the list as still loading. Once it is loaded, each present source
 * category becomes a headed Section in one scrolling column. The screen passes the view model down
 * to the rows that need `displayName` for rank and kind values. Monster, anomaly and hunting rows
 * share SourceRow's two-column layout, and gathering rows use LabeledContent. Each combination
 * ingredient row pushes another MaterialDetail route through LocalNavigator, so detail screens can
 * stack on top of each other.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.LabeledContent
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.DisclosureIndicator
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.AnomalySource
import com.mivono.redgaugerise.model.CombinationSource
import com.mivono.redgaugerise.model.GatheringSource
import com.mivono.redgaugerise.model.HuntingSource
import com.mivono.redgaugerise.model.MonsterSource
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

import java.text.NumberFormat

/**
 * 素材详情页：本地化标题，按来源分段列出说明、商店、怪物、异常调查、采集、喵猎队、调合、交易船与任务；
 * 调合段的原料行可点入对应素材详情。
 */
@Composable
fun MaterialDetailScreen(model: MaterialDetailViewModel = hiltViewModel()) {
    // The navigator comes from a composition local rather than a parameter, and the top bar's back
    // action pops its back stack.
    val navigator = LocalNavigator.current
    // `collectAsStateWithLifecycle` collects the flow only while the lifecycle is at least
    // STARTED, and the `by` delegate makes each new state trigger recomposition.
    val state by model.uiState.collectAsStateWithLifecycle()
    // A null `sources` means not loaded yet, which is separate from loaded-but-empty. The overlay
    // below relies on that split.
    val sources = state.sources
    // The title falls back to an empty string, so the bar shows no title until sources arrive.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = sources?.material?.localizedName ?: "",
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back)
            )
        }
    ) { innerPadding ->
        Box(Modifier.fillMaxSize()) {
            // The column is composed only for loaded, non-empty sources. Every other case is left
            // to ListOverlay.
            if (sources != null && !sources.isEmpty) {
                // Padding is applied after `verticalScroll`, so the inner padding is part of the
                // scrolled content and moves with it instead of shrinking the viewport.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // 顶部段：素材说明，无标题
                    val description = sources.material.localizedDescription
                    // `isNotBlank` also skips descriptions made only of whitespace, so no empty
                    // untitled section appears.
                    if (description.isNotBlank()) {
                        Section {
                            item {
                                Text(
                                    description,
                                    Modifier.fillMaxWidth().padding(LocalItemContentPadding.current),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                    // The section appears if either price exists, and each row is emitted only for
                    // its own non-null price.
                    if (sources.material.shopPrice != null || sources.material.pointPrice != null) {
                        Section(header = stringResource(R.string.material_shop)) {
                            // The integer format uses the default locale's grouping. In a US
                            // English locale a price of 1200 shows as "1,200z".
                            sources.material.shopPrice?.let { price ->
                                item { LabeledContent(stringResource(R.string.material_price), NumberFormat.getIntegerInstance().format(price) + "z") }
                            }
                            // Points get the same locale grouping with a "pts" suffix, so 350
                            // shows as "350pts".
                            sources.material.pointPrice?.let { pts ->
                                item { LabeledContent(stringResource(R.string.material_points), NumberFormat.getIntegerInstance().format(pts) + "pts") }
                            }
                        }
                    }
                    // Sections are composed in a fixed order: description, shop, monsters, anomaly
                    // research, gathering, meowcenaries, combination, argosy, hunting.
                    if (sources.monsters.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_monsters)) {
                            // Each monster source becomes its own Section item. The model is
                            // passed so the row can turn rank and kind into display text.
                            sources.monsters.forEach { item { MonsterRow(it, model) } }
                        }
                    }
                    if (sources.anomalyResearch.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_anomaly_research)) {
                            // Anomaly rows take no model because their level text comes from a
                            // string resource.
                            sources.anomalyResearch.forEach { item { AnomalyRow(it) } }
                        }
                    }
                    if (sources.gathering.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_gathering)) {
                            // Gathering rows show only map name and rank; other fields of the
                            // source are not displayed.
                            sources.gathering.forEach { item { GatheringRow(it, model) } }
                        }
                    }
                    // 喵猎队：与采集同用 GatheringRow
                    if (sources.meowcenaries.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_meowcenaries)) {
                            sources.meowcenaries.forEach { item { GatheringRow(it, model) } }
                        }
                    }
                    if (sources.combinations.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_combination)) {
                            // Every recipe gets this screen's material name as its output, so each
                            // recipe header repeats the current material with that recipe's
                            // quantity.
                            sources.combinations.forEach { combination ->
                                item { CombinationRow(combination, sources.material.localizedName) }
                            }
                        }
                    }
                    // 交易船：每次交易的数量
                    sources.argosyQuantity?.let { qty ->
                        Section(header = stringResource(R.string.material_argosy)) {
                            // The quantity is shown with a "×" prefix, so 3 reads as "×3".
                            item { LabeledContent(stringResource(R.string.material_per_trade), "×$qty") }
                        }
                    }
                    if (sources.hunting.isNotEmpty()) {
                        Section(header = stringResource(R.string.material_hunting)) {
                            // Hunting sources come last. Each row combines quest rank, level and
                            // event flag into its subtitle.
                            sources.hunting.forEach { item { HuntingRow(it, model) } }
                        }
                    }
                    // This spacer adds 16dp below the last section, on top of the column's 16dp
                    // spacing between children.
                    Spacer(Modifier.size(16.dp))
                }
            }
            // ListOverlay sits in the same Box after the column, so it draws on top. The list
            // counts as loaded once sources is non-null, and the empty message shows only when
            // loaded sources are empty; query is blank because this screen has no search.
            ListOverlay(
                isEmpty = sources != null && sources.isEmpty,
                isLoaded = sources != null,
                query = "",
                emptyMessage = stringResource(R.string.material_no_sources),
            )
        }
    }
}

/**
 * 一行来源：左列标题 + 说明，右列数值 + 可选说明。
 */
@Composable
private fun SourceRow(
    title: String,
    stars: String,
    chance: String,
    kind: String?,
) {
    // The left column has `weight(1f)` and takes all leftover width. The right column is sized to
    // its content and so stays pinned to the end.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            Text(
                text = stars,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // `chance` is printed exactly as the caller formatted it, so no percent sign or
            // rounding is added here.
            Text(chance, style = MaterialTheme.typography.bodyMedium)
            // A null `kind` drops the second right-hand line, so anomaly rows show the chance
            // alone.
            kind?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/** [HuntingRow]：任务行（任务名 + 等级/星数/活动 + 几率 + 类型）。 */
@Composable
private fun HuntingRow(source: HuntingSource, model: MaterialDetailViewModel) {
    val q = source.quest
    // The subtitle joins rank and level with two spaces. For example, if `displayName` returns
    // "HR" and the level is 5, it reads "HR  ★5".
    var stars = model.displayName(q.rank) + "  ★" + q.level
    // Event quests get the localized event label appended after another two-space gap, for example
    // "HR  ★5  Event".
    if (q.isEvent) stars += "  " + stringResource(R.string.material_event)
    // The `chance` value is interpolated with a trailing "%" and no number formatting, so its own
    // `toString` decides the digits.
    SourceRow(
        title = q.localizedName,
        stars = stars,
        chance = "${source.chance}%",
        kind = model.displayName(source.kind)
    )
}

/** [MonsterRow]：怪物行（左怪物名+等级，右几率+类型；复用 [SourceRow]）。 */
@Composable
private fun MonsterRow(source: MonsterSource, model: MaterialDetailViewModel) {
    // In the `stars` slot, monster rows show the rank's display name rather than any star count.
    SourceRow(
        title = source.monsterLocalizedName,
        stars = model.displayName(source.rank),
        chance = "${source.chance}%",
        kind = model.displayName(source.kind)
    )
}

/** [AnomalyRow]：异常调查行（左怪物名+调查等级，右几率；复用 [SourceRow]，无类型）。 */
@Composable
private fun AnomalyRow(source: AnomalySource) {
    // `minLevel` is the format argument of the research-level string resource, and `kind` is
    // deliberately null.
    SourceRow(
        title = source.monsterLocalizedName,
        stars = stringResource(R.string.material_research_level, source.minLevel),
        chance = "${source.chance}%",
        kind = null
    )
}

/** [GatheringRow]：采集行（左 地图名 / 右 等级名）。 */
@Composable
private fun GatheringRow(source: GatheringSource, model: MaterialDetailViewModel) {
    // Map name goes on the label side and the rank display name on the value side. The
    // meowcenaries section reuses this same layout.
    LabeledContent(label = source.mapLocalizedName, value = model.displayName(source.rank))
}

/**
 * [CombinationRow]：调合行。上行：产物名 + 数量；下方每行一个原料，点击跳到该原料的详情页。
 */
@Composable
private fun CombinationRow(source: CombinationSource, outputName: String) {
    // Each combination row reads the navigator itself, so the caller does not need to pass
    // callbacks down.
    val navigator = LocalNavigator.current
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The output row has a 36dp minimum height. The name's weight pushes the quantity to the
        // end.
        Row(Modifier.fillMaxWidth().heightIn(min = 36.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(outputName, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text("×${source.quantity}")
        }
        // Each ingredient row is clickable across its full width with at least 48dp height. It
        // navigates by `member.name`, not the localized name, and pushes a new detail screen on
        // the back stack.
        source.ingredients.forEachIndexed { idx, member ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .clickable { navigator.navigate(Route.MaterialDetail(member.name)) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // idx==0 留同宽空位，让首行文字与后续原料行左缘对齐
                Text(if (idx == 0) "" else "+", Modifier.width(20.dp), color = MaterialTheme.colorScheme.onSurface)
                // With `weight(1f)`, the ingredient name fills the space between the 20dp marker
                // column and the disclosure indicator.
                Text(member.localizedName, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
                // The indicator sits at the row's end because the name before it takes the
                // remaining width.
                DisclosureIndicator()
            }
        }
    }
}
