package com.mivono.redgaugerise.ui.picker

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Listens to the ViewModel's one-shot events and posts them to the snackbar.
 */
internal class ArmorPickerEventCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<ArmorPickerEvent> {
    /**
     * Suspends until the snackbar is dismissed, so queued errors are shown one at a time, in
     * order.
     */
    override suspend fun emit(value: ArmorPickerEvent) {
        when (value) {
            is ArmorPickerEvent.ShowError ->
                snackbarHostState.showSnackbar(value.error.message)
        }
    }
}
