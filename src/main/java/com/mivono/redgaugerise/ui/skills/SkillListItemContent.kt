/*
 * Renders one skill as a list row followed by a divider. The row's slot level, level display flag
 * and favorite status are read from the shared UI state under the skill's name.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.Skill

internal class SkillListItemContent(
    private val items: List<Skill>,
    private val viewModel: SkillListViewModel,
    private val uiStateDelegate: State<SkillListUiState>,
) : LazyListItemContent {
    @Composable
    override fun Item(index: Int, itemScope: LazyItemScope) {
        val skill = items[index]
        // Reading the state's value here ties this item to that state, so the item recomposes when
        // the state changes; the level is null when the map has no entry for this name.
        val slotLevel = uiStateDelegate.value.skillSlotLevels[skill.name]
        val showLevel = uiStateDelegate.value.showLevels
        val isFavorite = uiStateDelegate.value.favoriteNames.contains(skill.name)
        // Both actions are remembered per view model and skill, so recomposition reuses the same
        // callback objects.
        val onClick = remember(viewModel, skill) { SkillClickAction(viewModel, skill) }
        val onFavoriteToggle = remember(viewModel, skill) { SkillFavoriteAction(viewModel, skill) }

        SkillRow(
            skill = skill,
            slotLevel = slotLevel,
            showLevels = showLevel,
            isFavorite = isFavorite,
            onClick = onClick,
            onFavoriteToggle = onFavoriteToggle,
        )
        // The divider is drawn after every row, the last one included, and is inset 16dp at the
        // start.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}
