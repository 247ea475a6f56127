/*
 * Reacts to each charm editor event by going back after a save or by showing the error message in
 * a snackbar.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

internal class CharmEditorEventCollector(
    private val navigator: NavHostController,
    private val snackbarState: SnackbarHostState,
) : FlowCollector<CharmEditorEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, which holds up later events.
     */
    override suspend fun emit(value: CharmEditorEvent) {
        when (value) {
            CharmEditorEvent.SaveSucceeded -> navigator.popBackStack()
            is CharmEditorEvent.ShowError -> snackbarState.showSnackbar(value.error.message)
        }
    }
}
