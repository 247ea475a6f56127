/*
 * Shows each AppError from the flow as a snackbar; pass the same SnackbarHostState to both
 * functions so that collected errors appear in the rendered host.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.mivono.redgaugerise.model.AppError
import kotlinx.coroutines.flow.Flow

@Composable
fun AppErrorSnackbarHost(state: SnackbarHostState) {
    SnackbarHost(hostState = state)
}

@Composable
fun ObserveErrors(
    events: Flow<AppError>,
    snackbarState: SnackbarHostState,
) {
    LaunchedEffect(events) {
        // Because showSnackbar suspends until the snackbar closes, the next error is not collected
        // until then.
        events.collect { e -> snackbarState.showSnackbar(e.message) }
    }
}
