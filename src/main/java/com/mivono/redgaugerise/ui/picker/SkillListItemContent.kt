/*
 * Renders one picker row per skill index. It takes the slot level and favorite flag from the
 * current UI state and the chosen level from the selections map, then builds the favorite and info
 * actions and passes them to SkillLevelPickerRow.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle

import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType

/**
 * List item content: one picker row per skill, followed by an indented divider.
 */
internal class SkillListItemContent(
    private val items: List<Skill>,
    private val selections: SnapshotStateMap<String, Pair<SkillType, Int>>,
    private val allowNegativeLevels: Boolean,
    private val baseSkillLevels: Map<String, Int>,
    private val parentHandle: SavedStateHandle,
    private val viewModel: SkillLevelPickerViewModel,
    private val uiStateDelegate: State<SkillLevelPickerUiState>,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val skill = items[index]
        // Reading the delegate during composition ties this row to later UI state updates.
        val uiState by uiStateDelegate
        // Stays null for a skill that has no slot level and is passed to the row as it is.
        val slotLevel = uiState.skillSlotLevels[skill.name]
        val selection = selections[skill.name]
        val level = selection?.second ?: 0
        val showNegative = allowNegativeLevels
        // A skill missing from the base levels is treated as baseline 0.
        val baselineLevel = baseSkillLevels[skill.name] ?: 0
        val isFavorite = uiState.favoriteNames.contains(skill.name)
        // Level is not a key, so the toggle survives level changes; it is rebuilt only when the
        // map, flag, handle or skill changes.
        val onFavoriteToggle = remember(selections, allowNegativeLevels, parentHandle, skill) {
            SkillFavoriteToggle(
                skill = skill,
                selections = selections,
                allowNegativeLevels = allowNegativeLevels,
                parentHandle = parentHandle,
            )
        }
        // It is rebuilt only when the view model or the skill changes.
        val onInfo = remember(viewModel, skill) {
            SkillInfoAction(viewModel = viewModel, skill = skill)
        }

        SkillLevelPickerRow(
            skill = skill,
            slotLevel = slotLevel,
            level = level,
            allowNegativeLevels = showNegative,
            baselineLevel = baselineLevel,
            isFavorite = isFavorite,
            onFavoriteToggle = onFavoriteToggle,
            onInfo = onInfo,
        )
        // The 16 dp start padding indents the divider from the left edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}
