/*
 * Collects picker events and shows each ShowError as a snackbar carrying the error's message.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class WeaponErrorCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<WeaponPickerEvent> {
    override suspend fun emit(value: WeaponPickerEvent) {
        // Because showSnackbar suspends until the snackbar is dismissed, the next event waits
        // until the current snackbar is gone.
        when (value) {
            is WeaponPickerEvent.ShowError -> snackbarHostState.showSnackbar(value.error.message)
        }
    }
}
