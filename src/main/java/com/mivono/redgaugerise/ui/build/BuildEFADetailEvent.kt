/*
 * Sealed event type whose only case carries an AppError to show.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.AppError

sealed interface BuildEFADetailEvent {
    data class ShowError(val error: AppError) : BuildEFADetailEvent
}
