/*
 * Behaves like SkillLevelSelectAction: invoking it with a level writes that level for the captured
 * skill through setSkillLevel, using the captured selections, negative-level setting and
 * saved-state handle, without changing the level first.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import com.mivono.redgaugerise.model.Skill

class SkillLevelSelectAlt(
    private val skill: Skill,
    private val selections: SnapshotStateMap<String, Pair<Skill, Int>>,
    private val allowNegativeLevels: Boolean,
    private val parentHandle: SavedStateHandle,
) : (Int) -> Unit {
    override fun invoke(level: Int) {
        setSkillLevel(
            selections = selections,
            allowNegativeLevels = allowNegativeLevels,
            parentHandle = parentHandle,
            skill = skill,
            level = level,
        )
    }
}
