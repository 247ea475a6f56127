/*
 * Pipes the rampage decoration view model's events into a snackbar-bound
 * RampageDecorationErrorCollector.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

class RampageDecorationErrorWatcher(
    private val rampageDecorationVm: RampageDecorationListViewModel,
    private val snackbarState: SnackbarHostState
) {
    /**
     * Suspends until the events flow completes or the caller is cancelled.
     */
    suspend fun watch() {
        rampageDecorationVm.events.collect(RampageDecorationErrorCollector(snackbarState))
    }
}
