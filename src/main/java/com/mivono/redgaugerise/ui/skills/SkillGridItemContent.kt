/*
 * Renders one skill in a lazy grid cell as a clickable catalog card whose body gets the view model
 * and state holder.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.ui.components.CatalogCard

internal class SkillGridItemContent(
    private val items: List<Skill>,
    private val viewModel: SkillListViewModel,
    private val uiStateDelegate: State<SkillListUiState>,
) : LazyGridItemContent {
    @Composable
    override fun Item(index: Int, itemScope: LazyGridItemScope) {
        val skill = items[index]
        // The remember call is keyed on the view model and the skill, so the same action object
        // survives recomposition and a new one is built only when either key changes, which gives
        // the card a stable onClick.
        val onClick = remember(viewModel, skill) { SkillClickAction(viewModel, skill) }
        CatalogCard(onClick = onClick) {
            SkillCardBody(
                skill = skill,
                viewModel = viewModel,
                uiStateDelegate = uiStateDelegate,
            )
        }
    }
}
