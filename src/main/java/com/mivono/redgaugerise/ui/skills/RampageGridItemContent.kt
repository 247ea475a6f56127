/*
 * Renders one rampage skill in a lazy grid cell by looking it up by index and wrapping its card
 * body in a catalog card.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.ui.components.CatalogCard

internal class RampageGridItemContent(
    private val items: List<RampageSkill>,
    private val viewModel: SkillListViewModel,
    private val uiStateDelegate: State<SkillListUiState>,
) : LazyGridItemContent {
    @Composable
    override fun Item(index: Int, itemScope: LazyGridItemScope) {
        val skill = items[index]
        // No onClick is given to the card here, whereas the skill grid cell passes one; the body
        // gets the view model and state holder directly.
        CatalogCard {
            RampageCardBody(
                skill = skill,
                viewModel = viewModel,
                uiStateDelegate = uiStateDelegate,
            )
        }
    }
}
