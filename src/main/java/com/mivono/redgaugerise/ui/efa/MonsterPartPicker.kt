/*
 * Lets the user pick a monster, or a custom entry pinned at the top, then opens a child page for
 * the hitzone target and passes that page's result back to whichever page opened this one. A seed
 * payload is read once from the previous back-stack entry. It sets the check mark on the matching
 * row and is stored again on this entry before each child navigation. When a child leaves a JSON
 * string under "picker_hitzone_target" on this entry, an effect clears it, copies it to the
 * previous entry and pops this page. A search field filters the monster list by localized name.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.share.shareJson
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.ui.components.AdaptiveCatalog
import com.mivono.redgaugerise.ui.components.CatalogMetrics
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.picker.rememberPickerStringResult

/**
 * EFA 部位选择的两级入口：先选**怪物**（"自定义"置顶 + 搜索）；
 * 选定怪物后进入对应的部位选择页（[Route.PartPicker]）。
 * 子页选出的 HitzoneTarget 结果经本页回传给上一页。
 */
@Composable
fun MonsterPartPicker(
    backStackEntry: NavBackStackEntry,
    viewModel: MonsterPartPickerViewModel = hiltViewModel(),
) {
    // The navigator is passed to navigateChild as a NavHostController, so it serves both for
    // back-stack entries and for navigation.
    val back = LocalNavigator.current
    // The value is read from this page's own entry, because child pages are opened from here and
    // their result lands here.
    val picked = rememberPickerStringResult(backStackEntry, "picker_hitzone_target")
    // The effect is keyed on picked, so it runs again whenever a new result string arrives. A null
    // result does nothing.
    LaunchedEffect(picked) {
        val raw = picked ?: return@LaunchedEffect
        // Both keys are cleared before forwarding, so a result or seed left on this entry cannot
        // be handled a second time.
        backStackEntry.savedStateHandle.remove<String>("picker_hitzone_target")
        backStackEntry.savedStateHandle.remove<String>("picker_hitzone_target_seed")
        // The raw string is forwarded to the previous entry unchanged, without decoding. If there
        // is no previous entry, nothing is stored, but the page still pops.
        back.previousBackStackEntry?.savedStateHandle?.set("picker_hitzone_target", raw)
        back.popBackStack()
    }

    // 父页塞进来的种子：进子页时带过去，也用于标记当前选中项。
    val seed = remember {
        // This is read once, with no remember keys. Missing or malformed JSON becomes null, and
        // then no row is checked.
        back.previousBackStackEntry?.savedStateHandle
            ?.get<String>("picker_hitzone_target_seed")
            ?.let { raw -> runCatching { shareJson.decodeFromString(HitzoneTargetPayload.serializer(), raw) }.getOrNull() }
    }

    // A blank or whitespace-only query shows every monster. Otherwise matching is a
    // case-insensitive substring test, so "ra" matches any name containing "Ra" or "ra".
    var query by remember { mutableStateOf("") }
    val shown = remember(query, viewModel.monsters) {
        viewModel.monsters.filter { query.isBlank() || it.localizedName.contains(query, ignoreCase = true) }
    }

    // The custom header is checked only when the seed has no monster name and at least one of its
    // eight hitzone values is above zero. A seed with all values at zero leaves it unchecked.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.efa_monster),
                searchQuery = query,
                onSearchQueryChange = { query = it },
                modifier = barModifier,
                onBack = { back.popBackStack() },
                placeholder = stringResource(R.string.search_placeholder),
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
    ) { padding ->
        // 宽窄自适应目录，尺寸与技能页共用 CatalogMetrics。
        AdaptiveCatalog(
            items = shown,
            minColumnWidth = CatalogMetrics.SkillColumn,
            cardAt = CatalogMetrics.SkillCardsAt,
            modifier = Modifier.fillMaxSize(),
            contentPadding = padding,
            key = { it.name },
            onClick = { monster -> { navigateChild(seed, backStackEntry, back, Route.PartPicker(monster.name)) } },
            header = { inCard ->
            MonsterRow(
                title = stringResource(R.string.common_custom),
                selected = seed?.monsterName == null && seed.hasHitzoneValues(),
                onClick = { navigateChild(seed, backStackEntry, back, Route.CustomHitzone) },
            )
            if (!inCard) HorizontalDivider()
            },
        ) { monster, inCard ->
            MonsterRow(
                title = monster.localizedName,
                selected = seed?.monsterName == monster.name,
                onClick = { navigateChild(seed, backStackEntry, back, Route.PartPicker(monster.name)) },
                inCard = inCard,
            )
        }
    }
}

/** 前进进子页：把要透传的结果种子塞进当前条目；空种子用默认 HitzoneTarget。 */
private fun navigateChild(
    seed: HitzoneTargetPayload?,
    backStackEntry: NavBackStackEntry,
    back: NavHostController,
    child: Route,
) {
    // The seed is stored on this entry, the same way this page read its own seed from the entry
    // before it. A null seed is replaced by an encoded default HitzoneTarget, so a seed string is
    // always written.
    backStackEntry.savedStateHandle["picker_hitzone_target_seed"] =
        shareJson.encodeToString(HitzoneTargetPayload.serializer(), seed ?: HitzoneTargetPayload.from(HitzoneTarget()))
    // The navigation runs after the write, so the seed is already in place when the child page
    // starts.
    back.navigate(child)
}

/** 单行目录条目；inCard 时剥离自身 chrome 交给 AdaptiveCatalog 卡片壳。 */
@Composable
private fun MonsterRow(title: String, selected: Boolean, onClick: () -> Unit, inCard: Boolean = false) {
    // Inside a card, the row drops its click handling, its 56dp minimum height and its 16dp side
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (inCard) Modifier else Modifier.clickable(onClick = onClick).heightIn(min = 56.dp))
            .padding(horizontal = if (inCard) 0.dp else 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f, the title takes the space that is left, so the check icon stays at the
        // end. Long titles are cut to one line with an ellipsis.
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The content description is null, so the check mark shows the selection only visually.
        if (selected) Icon(Icons.Outlined.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
    }
}

/** 当前条目是否载有自定义部位值（无怪物名却有肉质数值 → 选中"自定义"）。 */
private fun HitzoneTargetPayload?.hasHitzoneValues(): Boolean = this != null &&
    (sever > 0 || blunt > 0 || shot > 0 || fire > 0 ||
        water > 0 || ice > 0 || thunder > 0 || dragon > 0)
