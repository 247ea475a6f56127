/*
 * Events the weapon picker sends, here an error to show.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError

sealed interface WeaponPickerEvent {
    data class ShowError(val error: AppError) : WeaponPickerEvent
}
