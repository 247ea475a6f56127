/*
 * Turns editor events from a flow into UI effects: a successful save pops the back stack, and an
 * error shows its message in a snackbar.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector

class AugmentedWeaponEditorEventCollector(
    private val navigator: NavHostController,
    private val snackbarState: SnackbarHostState,
) : FlowCollector<AugmentedWeaponEditorEvent> {
    override suspend fun emit(event: AugmentedWeaponEditorEvent) {
        // showSnackbar suspends until the snackbar is dismissed, so no further event is collected
        // until then.
        when (event) {
            is AugmentedWeaponEditorEvent.SaveSucceeded -> navigator.popBackStack()
            is AugmentedWeaponEditorEvent.ShowError -> snackbarState.showSnackbar(event.error.message)
        }
    }
}
