/*
 * Shows the message of each ShowError rampage decoration list event in a snackbar; other events
 * are ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class RampageDecorationErrorCollector(
    private val snackbarState: SnackbarHostState
) : FlowCollector<RampageDecorationListEvent> {
    override suspend fun emit(event: RampageDecorationListEvent) {
        if (event is RampageDecorationListEvent.ShowError) {
            // Suspends until the snackbar is dismissed, so the next event waits until then.
            snackbarState.showSnackbar(event.error.message)
        }
    }
}
