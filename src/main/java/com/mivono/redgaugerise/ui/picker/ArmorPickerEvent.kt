package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError

/**
 * One-shot UI side effects for the armor picker.
 */
sealed interface ArmorPickerEvent {
    /** An [AppError] to show to the user. */
    data class ShowError(val error: AppError) : ArmorPickerEvent
}
