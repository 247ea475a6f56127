/*
 * Builds one skill row from the current UI state. It reads the skill's slot level, its favorite
 * flag and the shared show-levels setting, and wires remembered callbacks that report a click on
 * the skill and toggle its favorite state.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.mivono.redgaugerise.model.Skill

internal class SkillRowContent(
    private val `$skill`: Skill,
    private val `$viewModel`: SkillListViewModel,
    private val `$uiState`: State<SkillListUiState>,
) {
    @Composable
    operator fun invoke() {
        // This is null when the skill's name has no entry in skillSlotLevels.
        val level: Int? = skillListUiState(`$uiState`).skillSlotLevels.get(`$skill`.name)
        val showLevels: Boolean = skillListUiState(`$uiState`).showLevels
        val isFavorite: Boolean = skillListUiState(`$uiState`).favoriteNames.contains(`$skill`.name)
        // Keying remember on the view model and skill keeps each callback instance stable across
        // recompositions.
        val onPrimaryAction: Function0<Unit> = remember(
            `$viewModel`,
            `$skill`
        ) { SkillRowPrimaryAction(`$viewModel`, `$skill`) }
        val onFavoriteAction: Function0<Unit> =
            remember(`$viewModel`, `$skill`) { SkillRowFavoriteAction(`$viewModel`, `$skill`) }
        SkillRow(
            skill = `$skill`,
            slotLevel = level,
            showLevels = showLevels,
            isFavorite = isFavorite,
            onClick = onPrimaryAction,
            onFavoriteToggle = onFavoriteAction,
        )
    }
}
