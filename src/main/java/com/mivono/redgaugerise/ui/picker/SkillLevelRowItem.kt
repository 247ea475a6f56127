/*
 * Renders one skill row in the picker. It reads the skill's slot level and favorite flag from the
 * UI state and its base level from the base map, then passes these values and two remembered
 * callbacks to SkillLevelPickerRow.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import com.mivono.redgaugerise.model.Skill

class SkillLevelRowItem(
    private val skill: Skill,
    private val baseSkillLevels: Map<String, Int>,
    private val level: Int,
    private val allowNegativeLevels: Boolean,
    private val selections: SnapshotStateMap<String, Pair<Skill, Int>>,
    private val parentHandle: SavedStateHandle,
    private val viewModel: SkillLevelPickerViewModel,
    private val uiState: State<SkillLevelPickerUiState>,
) {
    @Composable
    fun Content() {
        // Reading uiState.value here makes this composable recompose whenever the picker state
        // changes. The value is null when the skill has no slot level.
        val slotLevel = uiState.value.skillSlotLevels[skill.name]
        // A skill missing from the base map counts as base level 0.
        val baseLevel = baseSkillLevels[skill.name] ?: 0
        val isFavorite = uiState.value.favoriteNames.contains(skill.name)
        // Keyed on every input the callback captures, so a new callback object is built only when
        // one of those inputs changes.
        val onLevelSelect = remember(skill, selections, allowNegativeLevels,
            parentHandle
        ) { SkillLevelSelectAction(skill, selections, allowNegativeLevels, parentHandle) }
        val onFavoriteToggle = remember(skill, viewModel) {
            FavoriteToggleAction(viewModel, skill)
        }
        SkillLevelPickerRow(skill, slotLevel, level, allowNegativeLevels, baseLevel, isFavorite,
            onLevelSelect, onFavoriteToggle, true)
    }
}
