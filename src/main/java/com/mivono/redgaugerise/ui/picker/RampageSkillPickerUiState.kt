/*
 * Picker screen state; defaults describe the first load, with no skills, slot levels, favorites or
 * error.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.RampageSkill

data class RampageSkillPickerUiState(
    val skills: List<RampageSkill> = emptyList(),
    val skillSlotLevels: Map<String, Int> = emptyMap(),
    val favoriteNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null
)
