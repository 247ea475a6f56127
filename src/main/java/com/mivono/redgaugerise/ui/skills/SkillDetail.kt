/*
 * Renders the detail screen for one skill: the skill's description, its per-level effects, and
 * lists of the charms, decorations, set bonuses and armor pieces that carry it. SkillDetail
 * collects the view model's UI state and one-off error events, builds the scaffold with a favorite
 * toggle, and hands the loaded state to SkillDetailContent. SkillDetailContent draws one section
 * per non-empty source list and routes taps to navigation. The charm, decoration and armor rows
 * find the level they grant for this skill, then draw through the shared SkillSourceRow layout.
 * Set bonuses use BonusLinkRow, which draws only a tappable title.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.mivono.pebble.ListOverlay
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.pebble.MaterialBarsScaffold
import com.mivono.pebble.PebbleTopBar
import com.mivono.pebble.Section
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.ui.components.AppErrorSnackbarHost
import com.mivono.redgaugerise.ui.components.ArmorPartIcon
import androidx.compose.material3.Icon
import com.mivono.redgaugerise.ui.components.DecorationIcon
import com.mivono.redgaugerise.ui.components.FavoriteButton
import com.mivono.redgaugerise.ui.navigation.LocalNavigator
import com.mivono.redgaugerise.ui.navigation.Route
import com.mivono.redgaugerise.ui.theme.color
import com.mivono.redgaugerise.ui.theme.numeric

/**
 * Skill detail screen.
 */
@Composable
fun SkillDetail(viewModel: SkillDetailViewModel = hiltViewModel()) {
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state, so
    // the UI only reacts to state while it is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val navigator = LocalNavigator.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model instance is supplied. showSnackbar suspends until the snackbar is dismissed or times
    // out, so events are shown one at a time and later errors wait their turn.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is SkillDetailEvent.ShowError ->
                    snackbarHostState.showSnackbar(
                        message = event.error.message,
                        withDismissAction = true,
                    )
            }
        }
    }

    // Read once into a local so the null check below smart-casts and both branches see the same
    // value during this composition.
    val skill = state.skill

    // The title falls back to state.skillName while the skill is null, so the bar can show a name
    // before the full skill has loaded.
    MaterialBarsScaffold(
        topBar = { barModifier ->
            PebbleTopBar(
                title = skill?.localizedName ?: state.skillName,
                modifier = barModifier,
                onBack = { navigator.popBackStack() },
                backContentDescription = stringResource(R.string.action_back),
            ) {
                // Toggling is delegated to the view model. The icon reflects state.isFavorited on
                // the next state emission rather than flipping locally.
                FavoriteButton(
                    isFavorite = state.isFavorited,
                    onClick = viewModel::onFavoriteToggle,
                )
            }
        },
        snackbarHost = { AppErrorSnackbarHost(snackbarHostState) },
        content = { contentPadding ->
            Box(modifier = Modifier.fillMaxSize()) {
                // Content is drawn only for a loaded skill. The overlay below is declared after it
                // in the Box, so it sits on top and covers the loading and not-found cases.
                if (skill != null) {
                    SkillDetailContent(
                        contentPadding = contentPadding,
                        uiState = state,
                        onArmorClick = {
                            navigator.navigate(Route.ArmorSetDetail(it))
                        },
                        onSetBonusClick = {
                            navigator.navigate(Route.SetBonusDetail(it))
                        },
                    )
                }
                // isEmpty is tied to the skill alone, not to the source lists, so a skill with no
                // charms or armor still counts as present.
                ListOverlay(
                    isEmpty = skill == null,
                    isLoaded = state.isLoaded,
                    emptyMessage = stringResource(R.string.skill_detail_no_skill),
                    emptyIcon = { Icon(Icons.AutoMirrored.Outlined.List, contentDescription = null) },
                )
            }
        },
    )
}

@Composable
private fun SkillDetailContent(
    contentPadding: PaddingValues,
    uiState: SkillDetailUiState,
    onArmorClick: (String) -> Unit,
    onSetBonusClick: (String) -> Unit,
) {
    // Repeats the caller's null check so this function cannot draw with a missing skill even if it
    // is called from elsewhere.
    val skill = uiState.skill ?: return
    // Set-type skills skip only the free-text description below. The levels section is still drawn
    // for every skill type.
    val showLevels = skill.type != SkillType.Set
    val navigator = LocalNavigator.current
    // verticalScroll comes before padding, so the content padding lies inside the scrolled area
    // and scrolls along with the sections instead of staying fixed under the bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // With spacedBy(16.dp) this spacer adds 8dp, putting 24dp between the top padding and the
        // first section.
        Spacer(Modifier.size(8.dp))

        // Blank descriptions are hidden, so an empty or whitespace-only string produces no empty
        // card.
        if (showLevels && skill.description.isNotBlank()) {
            Section {
                item {
                    Text(
                        text = skill.description,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalItemContentPadding.current),
                    )
                }
            }
        }

        Section(header = stringResource(R.string.skill_detail_levels)) {
            // Levels are 1-based and inclusive. When maxLevel is 0 or negative, the range is empty
            // and the section gets no rows. Entries missing from levelDescriptions become empty
            // strings, and LevelDescriptionRow then shows "-". For example, maxLevel 3 with text
            // for levels 1 and 2 only shows "-" on the third row.
            for (level in 1..skill.maxLevel) {
                item {
                    LevelDescriptionRow(
                        level = level,
                        description = skill.levelDescriptions[level].orEmpty(),
                    )
                }
            }
        }

        if (uiState.charms.isNotEmpty()) {
            Section(header = stringResource(R.string.inventory_charms)) {
                for (charm in uiState.charms) {
                    item {
                        // The match uses skill.name, the raw name, not localizedName, so it must
                        // use the same key that the charm's skill entries carry.
                        CharmSkillRow(charm = charm, skillName = skill.name)
                    }
                }
            }
        }

        if (uiState.decorations.isNotEmpty()) {
            Section(header = stringResource(R.string.inventory_decorations)) {
                // Decoration taps navigate directly through the navigator read above, unlike armor
                // and set bonuses, whose taps go through callbacks from SkillDetail.
                for (deco in uiState.decorations) {
                    item {
                        DecorationSkillRow(
                            decoration = deco,
                            skillName = skill.name,
                            onClick = {
                                navigator.navigate(Route.CraftDetail("decoration", deco.name))
                            },
                        )
                    }
                }
            }
        }

        if (uiState.setBonuses.isNotEmpty()) {
            Section(header = stringResource(R.string.skill_detail_set_bonuses)) {
                for (bonus in uiState.setBonuses) {
                    item {
                        // All set-bonus rows share the single color from SetBonus.color().
                        BonusLinkRow(
                            bonus = bonus,
                            color = SetBonus.color(),
                            onClick = { onSetBonusClick(bonus.name) },
                        )
                    }
                }
            }
        }

        if (uiState.armors.isNotEmpty()) {
            Section(header = stringResource(R.string.inventory_armor)) {
                for (armor in uiState.armors) {
                    item {
                        ArmorSkillRow(
                            armor = armor,
                            skillName = skill.name,
                            onClick = { onArmorClick(armor.setName) },
                        )
                    }
                }
            }
        }

        // Adds 16dp of trailing space, on top of the 16dp arrangement gap, before the bottom
        // content padding.
        Spacer(Modifier.size(16.dp))
    }
}

@Composable
private fun LevelDescriptionRow(
    level: Int,
    description: String,
) {
    // Top alignment keeps the level label level with the first line of a description that wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The fixed 48dp label width lines up every description at the same offset across rows.
        Text(
            text = stringResource(R.string.level_short, level),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.width(48.dp),
        )
        Text(
            text = description.ifBlank { "-" },
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = Modifier.weight(1f),
        )
    }
}

// ----------------------------------------------------------------------------------------
// Source rows (items that carry this skill)
// ----------------------------------------------------------------------------------------

@Composable
private fun CharmSkillRow(
    charm: Charm,
    skillName: String,
) {
    // When several entries share the name, the first one wins. With no match, level is null and
    // the row shows no level text.
    val level = charm.skills.firstOrNull { it.skill.name == skillName }?.level
    SkillSourceRow(
        leading = ComposableSingletonsSkillDetailKt.lambda1096802693,
        title = charm.localizedName,
        trailing = level?.let { stringResource(R.string.level_short, it) },
    )
}

@Composable
private fun DecorationSkillRow(
    decoration: Decoration,
    skillName: String,
    onClick: () -> Unit,
) {
    // Uses the same lookup as CharmSkillRow: the first entry matching the raw skill name gives the
    // level, and no match leaves the trailing text out.
    val level = decoration.skills.firstOrNull { it.skill.name == skillName }?.level
    SkillSourceRow(
        modifier = Modifier.clickable(onClick = onClick),
        leading = { DecorationIcon(slotLevel = decoration.slotLevel, size = 24.dp) },
        title = decoration.localizedName,
        trailing = level?.let { stringResource(R.string.level_short, it) },
    )
}

@Composable
private fun ArmorSkillRow(
    armor: Armor,
    skillName: String,
    onClick: () -> Unit,
) {
    // Uses the same lookup as the other source rows. The level shown is what this single piece
    // grants, not the total for its set.
    val level = armor.skills.firstOrNull { it.skill.name == skillName }?.level
    SkillSourceRow(
        modifier = Modifier.clickable(onClick = onClick),
        leading = { ArmorPartIcon(part = armor.part, size = 24.dp) },
        title = armor.localizedName,
        trailing = level?.let { stringResource(R.string.level_short, it) },
    )
}

@Composable
private fun SkillSourceRow(
    leading: @Composable () -> Unit,
    title: String,
    trailing: String?,
    modifier: Modifier = Modifier,
    trailingBold: Boolean = false,
) {
    // The caller's modifier comes first in the chain, so a clickable passed in covers the full
    // padded row, not just the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(LocalItemContentPadding.current),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        // weight(1f) makes the title take all the width the icon and level leave, which pushes the
        // level text to the row's end edge.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
        // A null trailing value removes the Text completely, so the title can use the freed width.
        trailing?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodyMedium.numeric,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = if (trailingBold) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

@Composable
private fun BonusLinkRow(
    bonus: SetBonus,
    color: androidx.compose.ui.graphics.Color,
    onClick: () -> Unit,
) {
    // Only the localized name is taken from the bonus. The overload below does the drawing.
    BonusLinkRow(
        title = bonus.localizedName,
        color = color,
        onClick = onClick,
    )
}

@Composable
private fun BonusLinkRow(
    title: String,
    color: Color,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the touch target includes the padded area around the
    // title.
    Text(
        text = title,
        style = MaterialTheme.typography.bodyLarge,
        color = color,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(LocalItemContentPadding.current),
    )
}
