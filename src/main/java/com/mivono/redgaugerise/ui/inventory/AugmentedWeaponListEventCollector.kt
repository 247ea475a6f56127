/*
 * Turns each list event into a navigation call or a snackbar, so it can serve as the collector of
 * the list's event flow.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.coroutines.flow.FlowCollector

private class AugmentedWeaponListEventCollector(
    private val navigator: NavHostController,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<AugmentedWeaponListEvent> {
    override suspend fun emit(event: AugmentedWeaponListEvent) {
        // Showing a snackbar suspends emit until the snackbar is dismissed or acted on, so later
        // events wait behind it.
        when (event) {
            // Create opens the editor without an id, while edit passes the UUID as a string.
            AugmentedWeaponListEvent.NavigateToCreate ->
                navigator.navigate(Route.AugmentedWeaponEditor())
            is AugmentedWeaponListEvent.NavigateToEdit ->
                navigator.navigate(Route.AugmentedWeaponEditor(id = event.id.toString()))
            // The key is set before navigate because afterwards currentBackStackEntry is the
            // picker's entry; with no current entry, the key is skipped but navigation still
            // happens.
            AugmentedWeaponListEvent.NavigateToBasePicker -> {
                // Tell the picker to return its selection as the augment base.
                navigator.currentBackStackEntry
                    ?.savedStateHandle
                    ?.set("picker_weapon_mode", "augment_base")
                navigator.navigate(Route.WeaponPicker)
            }
            is AugmentedWeaponListEvent.ShowError -> snackbarHostState.showSnackbar(event.error.message)
        }
    }
}
