/*
 * Turns editor events into UI effects. An error shows its message in a snackbar, and this call
 * suspends until that snackbar is dismissed or replaced. A successful save navigates back to the
 * armor list.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.coroutines.flow.FlowCollector

internal class QuriousArmorEditorEventCollector(
    private val navigator: NavHostController,
    private val snackbarState: SnackbarHostState
) : FlowCollector<QuriousArmorEditorEvent> {
    override suspend fun emit(value: QuriousArmorEditorEvent) {
        when (value) {
            is QuriousArmorEditorEvent.ShowError -> {
                snackbarState.showSnackbar(value.error.message)
            }

            QuriousArmorEditorEvent.SaveSucceeded -> {
                navigator.navigate(Route.QuriousArmorList) {
                    // Clears destinations above the existing list entry but keeps that entry, and
                    // launchSingleTop prevents a second copy of the list from stacking.
                    popUpTo<Route.QuriousArmorList> { inclusive = false }
                    launchSingleTop = true
                }
            }
        }
    }
}
