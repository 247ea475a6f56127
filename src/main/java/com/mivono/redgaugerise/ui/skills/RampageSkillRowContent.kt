/*
 * Builds one rampage skill row. It reads the skill's slot level, decorations and favorite flag
 * from the UI state, keyed by skill name, and passes them with a remembered toggle callback to
 * RampageSkillRow.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.RampageSkill

internal class RampageSkillRowContent(
    private val `$skill`: RampageSkill,
    private val `$viewModel`: SkillListViewModel,
    private val `$uiState`: State<SkillListUiState>,
) {
    @Composable
    operator fun invoke() {
        // A name with no entry in rampageSkillSlotLevels yields a null level, which is passed
        // through as is.
        val level: Int? =
            skillListUiState(`$uiState`).rampageSkillSlotLevels.get(`$skill`.name)
        val decorations: List<RampageDecoration>? =
            skillListUiState(`$uiState`).rampageDecorationsBySkill.get(`$skill`.name)
        // A skill missing from the decorations map gets an empty list, so the row never receives
        // null.
        val decorationsValue: List<RampageDecoration> = decorations ?: emptyList()
        val isFavorite: Boolean =
            skillListUiState(`$uiState`).favoriteRampageNames.contains(`$skill`.name)
        // Keyed on the view model and skill, so the same callback instance is reused across
        // recompositions until either of them changes.
        val onFavoriteToggle: Function0<Unit> = remember(
            `$viewModel`,
            `$skill`
        ) { RampageFavoriteToggleAction(`$viewModel`, `$skill`) }
        RampageSkillRow(
            skill = `$skill`,
            slotLevel = level,
            decorations = decorationsValue,
            isFavorite = isFavorite,
            onFavoriteToggle = onFavoriteToggle,
        )
    }
}
