/*
 * One-off decoration list events; the single case carries an AppError to display.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface DecorationListEvent {
    data class ShowError(val error: AppError) : DecorationListEvent
}
