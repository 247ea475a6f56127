/*
 * Defines one-off events for the weapon list screen, carrying errors to show.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface WeaponListEvent {
    data class ShowError(val error: AppError) : WeaponListEvent
}
