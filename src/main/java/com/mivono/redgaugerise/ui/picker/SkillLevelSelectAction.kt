/*
 * Binds a skill and the shared selection state into a callback that sets that skill to whatever
 * level it receives, handing the write to setSkillLevel.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import com.mivono.redgaugerise.model.Skill

class SkillLevelSelectAction(
    private val skill: Skill,
    private val selections: SnapshotStateMap<String, Pair<Skill, Int>>,
    private val allowNegativeLevels: Boolean,
    private val parentHandle: SavedStateHandle,
) : (Int) -> Unit {
    /**
     * Unlike NextLevelAction, it passes newLevel through unchanged, with no clamping or wrapping
     * here.
     */
    override fun invoke(newLevel: Int) =
        setSkillLevel(
            selections = selections,
            allowNegativeLevels = allowNegativeLevels,
            parentHandle = parentHandle,
            skill = skill,
            level = newLevel,
        )
}
