/*
 * Maps backup events to user feedback: ShowError puts its error message in a Snackbar, and export
 * and import completions are ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 BackupEvent 并显示 Snackbar。
 * Collects BackupEvent and shows Snackbar.
 */
class BackupEventCollector(private val snackbarState: SnackbarHostState) : FlowCollector<BackupEvent> {
    /**
     * showSnackbar suspends until dismissal, which delays the next emitted event.
     */
    override suspend fun emit(value: BackupEvent) {
        when (value) {
            is BackupEvent.ExportComplete,
            is BackupEvent.ImportComplete -> { }
            is BackupEvent.ShowError      -> snackbarState.showSnackbar(value.error.message)
        }
    }
}
