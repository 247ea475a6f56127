/*
 * Collects detail-screen events and shows each ShowError's message in a snackbar; emit suspends
 * until that snackbar is dismissed or times out.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class ArmorSetEventCollector(
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<ArmorSetDetailEvent> {
    override suspend fun emit(value: ArmorSetDetailEvent) {
        when (value) {
            is ArmorSetDetailEvent.ShowError -> snackbarHostState.showSnackbar(value.error.message)
        }
    }
}
