/*
 * Collects list events and shows each error's message in a snackbar. Because showSnackbar suspends
 * until the snackbar is dismissed, the next event waits for the current one.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

private class ArmorSetListSnackbarCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<ArmorSetListEvent> {
    override suspend fun emit(value: ArmorSetListEvent) {
        when (value) {
            is ArmorSetListEvent.ShowError -> snackbarHostState.showSnackbar(value.error.message)
        }
    }
}
