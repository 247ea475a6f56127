package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError

/**
 * One-shot UI side effects for the charm picker.
 */
sealed interface CharmPickerEvent {
    /** An [AppError] to show to the user. */
    data class ShowError(val error: AppError) : CharmPickerEvent
}
