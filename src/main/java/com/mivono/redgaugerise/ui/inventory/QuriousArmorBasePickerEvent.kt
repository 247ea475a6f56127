/*
 * A sealed event type for the base picker; its single case carries an AppError to display.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface QuriousArmorBasePickerEvent {
    data class ShowError(val error: AppError) : QuriousArmorBasePickerEvent
}
