/*
 * One-shot list-screen event; ShowError carries an AppError to report.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface ArmorSetListEvent {
    data class ShowError(
        val error: AppError
    ) : ArmorSetListEvent
}
