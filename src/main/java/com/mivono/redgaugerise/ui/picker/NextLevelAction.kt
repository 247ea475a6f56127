/*
 * Advances one skill's selected level by one step when invoked, and stores the result through
 * setSkillLevel with the captured selections, negative-level setting and saved-state handle.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import com.mivono.redgaugerise.model.Skill

class NextLevelAction(
    private val skill: Skill,
    private val level: Int,
    private val selections: SnapshotStateMap<String, Pair<Skill, Int>>,
    private val allowNegativeLevels: Boolean,
    private val parentHandle: SavedStateHandle,
) : () -> Unit {
    /**
     * With maxLevel 3, level 1 becomes 2 and level 3 becomes 0, while a level above the max, such
     * as 5, is clamped to 3 instead of wrapping.
     */
    override fun invoke() {
        // Steps to the next level, wrapping back to 0 after the max level.
        setSkillLevel(
            selections = selections,
            allowNegativeLevels = allowNegativeLevels,
            parentHandle = parentHandle,
            skill = skill,
            level = if (level == skill.maxLevel) 0 else (level + 1).coerceAtMost(skill.maxLevel),
        )
    }
}
