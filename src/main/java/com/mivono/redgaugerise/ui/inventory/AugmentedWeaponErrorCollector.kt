/*
 * Shows the message of each ShowError augmented weapon list event in a snackbar; other events are
 * ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** 处理增幅武器页错误事件 */
class AugmentedWeaponErrorCollector(
    private val snackbarState: SnackbarHostState,
) : FlowCollector<AugmentedWeaponListEvent> {
    override suspend fun emit(event: AugmentedWeaponListEvent) {
        if (event is AugmentedWeaponListEvent.ShowError) {
            // Suspends until the snackbar is dismissed, so the next event waits until then.
            snackbarState.showSnackbar(event.error.message)
        }
    }
}
