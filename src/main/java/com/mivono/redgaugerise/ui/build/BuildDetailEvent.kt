/*
 * Closed set of build detail events: an error carrying an AppError, or plain renamed and deleted
 * signals.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.AppError

sealed interface BuildDetailEvent {
    data class ShowError(val error: AppError) : BuildDetailEvent
    data object Renamed : BuildDetailEvent
    data object Deleted : BuildDetailEvent
}
