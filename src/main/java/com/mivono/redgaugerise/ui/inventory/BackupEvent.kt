package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

/** One-shot UI events from backup operations. */
sealed interface BackupEvent {
    /**
     * Each event is emitted once per finished operation, not kept as state.
     */
    data object ExportComplete : BackupEvent

    data object ImportComplete : BackupEvent

    /**
     * Carries the failure for the screen to show.
     */
    data class ShowError(val error: AppError) : BackupEvent
}
