/*
 * Renders one rampage skill row of a lazy list, followed by a divider inset 16dp from the start.
 * The item list and the state holder are fixed at construction. The state is read through its
 * holder on every call, so each row picks up the latest slot levels, decorations and favourites.
 * Favourite toggles go back to the view model by skill name.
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
import com.mivono.redgaugerise.model.RampageSkill

class RampageSkillListItemContent(
    private val items: List<Any?>,
    private val viewModel: SkillListViewModel,
    private val uiState: State<SkillListUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item at this index must be a RampageSkill, or the cast throws.
        val skill = items[index] as RampageSkill
        // Null when the skill has no slot level entry; the row receives that null as is.
        val slotLevel = uiState.value.rampageSkillSlotLevels[skill.name]
        // A skill with no decorations gets an empty list rather than null.
        val decorations = uiState.value.rampageDecorationsBySkill[skill.name] ?: emptyList()
        // Favourites are matched by the skill's name, the same key used for slot levels and
        // decorations.
        val isFavorite = uiState.value.favoriteRampageNames.contains(skill.name)
        // Keyed on viewModel and skill so the row gets the same callback across recompositions
        // until either changes.
        val onToggleFavorite = remember(viewModel, skill) { { viewModel.onRampageFavoriteToggle(skill.name) } }
        RampageSkillRow(skill, slotLevel, decorations, isFavorite, onToggleFavorite)
        HorizontalDivider(Modifier.padding(start = 16.dp))
    }
}
