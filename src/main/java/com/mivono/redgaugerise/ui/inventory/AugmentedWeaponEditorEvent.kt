/*
 * Results the weapon editor can report: a successful save, or an AppError.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface AugmentedWeaponEditorEvent {
    data object SaveSucceeded : AugmentedWeaponEditorEvent

    data class ShowError(val error: AppError) : AugmentedWeaponEditorEvent
}
