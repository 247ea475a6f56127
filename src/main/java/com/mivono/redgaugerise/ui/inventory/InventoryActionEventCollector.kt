/*
 * Maps inventory lock actions to user feedback: ShowError puts its error message in a Snackbar,
 * and lock-all and unlock-all completions are ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 InventoryActionEvent 并显示 Snackbar。
 * Collects InventoryActionEvent and shows Snackbar.
 */
class InventoryActionEventCollector(private val snackbarState: SnackbarHostState) : FlowCollector<InventoryActionEvent> {
    /**
     * Suspends until the Snackbar closes, so the collecting flow waits before taking another
     * event.
     */
    override suspend fun emit(value: InventoryActionEvent) {
        when (value) {
            is InventoryActionEvent.UnlockAllComplete,
            is InventoryActionEvent.LockAllComplete -> { }
            is InventoryActionEvent.ShowError       -> snackbarState.showSnackbar(value.error.message)
        }
    }
}
