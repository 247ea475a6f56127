/*
 * Flow collector that turns each weapon detail event into feedback, showing the error's message in
 * the snackbar host it is given.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class WeaponDetailEventCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<WeaponDetailEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so later events wait their turn.
     */
    override suspend fun emit(value: WeaponDetailEvent) {
        when (value) {
            is WeaponDetailEvent.ShowError -> snackbarHostState.showSnackbar(value.error.message)
        }
    }
}
