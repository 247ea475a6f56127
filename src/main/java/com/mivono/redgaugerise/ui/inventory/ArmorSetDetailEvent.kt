/*
 * One-shot detail-screen event; ShowError carries an AppError for the screen to report.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface ArmorSetDetailEvent {
    data class ShowError(
        val error: AppError
    ) : ArmorSetDetailEvent
}
