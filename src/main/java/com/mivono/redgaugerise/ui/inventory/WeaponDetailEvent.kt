/*
 * Sealed event type for the weapon detail screen, whose single variant carries an AppError.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface WeaponDetailEvent {
    data class ShowError(val error: AppError) : WeaponDetailEvent
}
