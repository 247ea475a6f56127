/*
 * Holds one immutable snapshot of the picker screen; the defaults describe the state before
 * loading finishes.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponRecommendedSkill
import com.mivono.redgaugerise.model.WeaponType

data class SkillLevelPickerUiState(
    val skills: List<Skill> = emptyList(),
    val favoriteNames: Set<String> = emptySet(),
    val skillSlotLevels: Map<String, Int> = emptyMap(),
    val typeDisplayNames: Map<SkillType, String> = emptyMap(),
    val recommendedByWeaponType: Map<WeaponType, List<WeaponRecommendedSkill>> = emptyMap(),
    val showRecommended: Boolean = true,
    val isLoaded: Boolean = false,
) {
    /**
     * Gives the distinct slot levels in ascending order, recomputed on each read; for example,
     * slots {a: 2, b: 1, c: 2} give [1, 2].
     */
    val availableSkillLevels: List<Int>
        get() =
            skillSlotLevels.values
                .toSet()
                .sorted()
}
