/*
 * A one-shot error event for the skill level picker, carrying an AppError.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError

sealed interface SkillLevelPickerEvent {
    data class ShowError(val error: AppError) : SkillLevelPickerEvent
}
