/*
 * Picker screen events; the only case, ShowError, carries an AppError.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError

sealed interface RampageSkillPickerEvent {
    data class ShowError(val error: AppError) : RampageSkillPickerEvent
}
