/*
 * Turns each emitted view model error event into a snackbar showing the error message.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class WeaponListEventCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<WeaponListEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next event waits until then.
     */
    override suspend fun emit(event: WeaponListEvent) {
        when (event) {
            is WeaponListEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
        }
    }
}
