/*
 * Defines the one-off actions the augmented weapon list asks its screen to perform: three
 * navigation targets and one error to show.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

sealed interface AugmentedWeaponListEvent {
    data object NavigateToCreate : AugmentedWeaponListEvent

    data class NavigateToEdit(val id: UUID) : AugmentedWeaponListEvent

    data object NavigateToBasePicker : AugmentedWeaponListEvent

    data class ShowError(val error: AppError) : AugmentedWeaponListEvent
}
