/*
 * One-off events for the decoration list; error display is the only kind.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface RampageDecorationListEvent {
    data class ShowError(val error: AppError) : RampageDecorationListEvent
}
