/*
 * Renders one grid cell per skill index: it reads the skill's chosen level from the shared
 * selections map, builds a reset action only when negative levels are disallowed, and wraps
 * SkillCardContent in a CatalogCard. The selections map, saved-state handle and flag are handed to
 * both the reset action and the card content, so both work on the same state.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle

import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.ui.components.CatalogCard

/**
 * Grid item content: one catalog card per skill. The card is only clickable
 * when negative levels are not allowed.
 */
internal class SkillGridItemContent(
    private val items: List<Skill>,
    private val selections: SnapshotStateMap<String, Pair<SkillType, Int>>,
    private val allowNegativeLevels: Boolean,
    private val parentHandle: SavedStateHandle,
    private val baseSkillLevels: Map<String, Int>,
    private val viewModel: SkillLevelPickerViewModel,
    private val uiStateDelegate: State<SkillLevelPickerUiState>,
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    /**
     * The receiver scope arrives as the first parameter because the class implements the extension
     * function type directly.
     */
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val skill = items[index]
        // A skill with no entry in selections counts as level 0; reading the snapshot map here
        // makes the cell recompose when that entry changes.
        val level = selections[skill.name]?.second ?: 0
        val onReset =
            if (allowNegativeLevels) {
                null
            } else {
                // Level is one of the remember keys, so going from level 2 to 3 builds a new
                // SkillResetAction rather than keeping one that holds the old level.
                remember(selections, allowNegativeLevels, parentHandle, skill, level) {
                    SkillResetAction(
                        skill = skill,
                        level = level,
                        selections = selections,
                        allowNegativeLevels = allowNegativeLevels,
                        parentHandle = parentHandle,
                    )
                }
            }

        CatalogCard(onReset = onReset) {
            SkillCardContent(
                skill = skill,
                baseSkillLevels = baseSkillLevels,
                level = level,
                allowNegativeLevels = allowNegativeLevels,
                selections = selections,
                parentHandle = parentHandle,
                viewModel = viewModel,
                uiState = uiStateDelegate,
            )
        }
    }
}
