/*
 * Declares the one-off events the charm list ViewModel sends to its screen.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

/**
 * One-off events for the charm list; errors are shown once, not kept as state.
 */
sealed interface CharmListEvent {
    data class ShowError(val error: AppError) : CharmListEvent
}
