/*
 * Shows a searchable list of rampage skills that can be narrowed to favorites, and returns the
 * chosen skill's name to the previous screen. The composable collects UI state from the view model
 * and keeps the query and favorites toggle in local remembered state. It derives the visible list
 * from all three. Error events from the view model appear as snackbars through one
 * SnackbarHostState. Tapping a row writes the skill name into the previous back stack entry's
 * saved state and then pops back, while each row's star hands the favorite toggle to the view
 * model.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.mivono.pebble.AdaptiveContentHeader
import com.mivono.pebble.ChipBar
import com.mivono.pebble.ListOverlay
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.SearchTopBar
import com.mivono.pebble.ToggleChip
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.ui.components.AppAssetIcon
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.components.rampageDecorationIconRes
import com.mivono.redgaugerise.ui.components.withContentSpacing
import com.mivono.redgaugerise.ui.navigation.LocalNavigator

/**
 * The query and favoritesOnly live only in remember, so they reset when this composable leaves
 * composition. uiState comes from the view model and is collected only while the lifecycle is at
 * least STARTED.
 */
@Composable
fun RampageSkillPicker(
    viewModel: RampageSkillPickerViewModel = hiltViewModel(),
) {
    val controller = LocalNavigator.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    var query by remember { mutableStateOf("") }
    var favoritesOnly by remember { mutableStateOf(false) }

    // Keyed on the view model, so the collector starts once per instance. showSnackbar suspends
    // until the snackbar is dismissed, so later error events wait until the current one is gone.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is RampageSkillPickerEvent.ShowError -> {
                    snackbarHostState.showSnackbar(event.error.message)
                }
            }
        }
    }

    // 按收藏筛选与搜索关键词过滤技能列表
    val filtered = remember(uiState, query, favoritesOnly) {
        // The keyword is trimmed, so a query of only spaces matches every skill. Favorites are
        // checked by skill.name, but the text match is a case-insensitive substring test on
        // localizedName. For example, " fire " becomes "fire" and matches "Wildfire".
        val keyword = query.trim()
        uiState.skills.filter { skill ->
            (!favoritesOnly || uiState.favoriteNames.contains(skill.name))
                && (keyword.isBlank() || skill.localizedName.contains(keyword, ignoreCase = true))
        }
    }

    MaterialBarsScaffold(
        topBar = { barModifier ->
            SearchTopBar(
                title = stringResource(R.string.search_target_rampage_skills),
                searchQuery = query,
                onSearchQueryChange = { q -> query = q },
                modifier = barModifier,
                onBack = { controller.popBackStack() },
                placeholder = stringResource(R.string.search_placeholder),
                backContentDescription = stringResource(R.string.action_back),
                searchContentDescription = stringResource(R.string.action_search),
                clearContentDescription = stringResource(R.string.action_clear_search),
                cancelText = stringResource(R.string.action_cancel),
                containerColor = Color.Transparent,
            )
        },
        filterBar = { barModifier ->
            ChipBar(modifier = barModifier) {
                ToggleChip(
                    label = stringResource(R.string.skills_favorites),
                    checked = favoritesOnly,
                    onCheckedChange = { favoritesOnly = it },
                )
            }
        },
        snackbarHost = {
            AppErrorSnackbarHost(state = snackbarHostState)
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding.withContentSpacing(bottom = 4.dp),
            ) {
                // Rows are keyed by skill name, so names must be unique in the list, because
                // LazyColumn throws on duplicate keys. The key also keeps each row's state tied to
                // its skill when filtering changes positions.
                items(filtered, key = { it.name }) { skill ->
                    val slotLevel = uiState.skillSlotLevels[skill.name]
                    // slotLevel is null when skillSlotLevels has no entry for the skill, and the
                    // row then draws no decoration icon.
                    RampageSkillRow(
                        skill = skill,
                        slotLevel = slotLevel,
                        isFavorite = skill.name in uiState.favoriteNames,
                        onClick = { selectSkill(controller, skill) },
                        onFavoriteToggle = { viewModel.onFavoriteToggle(skill.name) },
                    )
                    // The divider's 16dp start inset matches the row's 16dp start padding.
                    HorizontalDivider(modifier = Modifier.padding(start = 16.dp))
                }
            }

            // ListOverlay is declared after the list in the same Box, so it draws above the rows.
            // It receives whether the filtered result is empty, whether loading has finished, the
            // current query and whether the favorites filter is on.
            ListOverlay(
                isEmpty = filtered.isEmpty(),
                isLoaded = !uiState.isLoading,
                query = query,
                hasFilter = favoritesOnly,
            )
        }
    }
}

private fun selectSkill(
    controller: NavHostController,
    skill: RampageSkill,
) {
    // The name is set before popping because popBackStack changes which entry is previous. The
    // receiving screen must read the same "picker_target_rampage_skill" key. If there is no
    // previous entry, the set is skipped but the pop still runs.
    controller.previousBackStackEntry
        ?.savedStateHandle
        ?.set("picker_target_rampage_skill", skill.name)
    controller.popBackStack()
}

@Composable
private fun RampageSkillRow(
    skill: RampageSkill,
    slotLevel: Int?,
    isFavorite: Boolean,
    onClick: () -> Unit,
    onFavoriteToggle: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The leading slot stays empty without a slot level. The star's content description joins
        // the add or remove label with the skill name, so a screen reader can tell each row's star
        // apart.
        AdaptiveContentHeader(
            title = skill.localizedName,
            leading = {
                if (slotLevel != null) {
                    AppAssetIcon(
                        iconRes = rampageDecorationIconRes(slotLevel),
                        size = 24.dp,
                    )
                }
            },
            actions = {
                FavoriteButton(
                    isFavorite = isFavorite,
                    onClick = onFavoriteToggle,
                    contentDescription = stringResource(
                        if (isFavorite) R.string.action_remove_from_favorites
                        else R.string.action_add_to_favorites,
                    ) + ": " + skill.localizedName,
                )
            },
        )
        // A blank description skips the Text entirely, so spacedBy adds no extra 4dp gap below the
        // header.
        if (skill.description.isNotBlank()) {
            Text(
                text = skill.description,
                modifier = Modifier.padding(start = 32.dp, end = 12.dp),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
