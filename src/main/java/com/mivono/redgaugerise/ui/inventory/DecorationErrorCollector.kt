/*
 * Shows the message of each ShowError decoration list event in a snackbar; other events are
 * ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** 处理装饰品页错误事件 */
class DecorationErrorCollector(
    private val snackbarState: SnackbarHostState,
) : FlowCollector<DecorationListEvent> {
    override suspend fun emit(event: DecorationListEvent) {
        if (event is DecorationListEvent.ShowError) {
            // Suspends until the snackbar is dismissed, so the next event waits until then.
            snackbarState.showSnackbar(event.error.message)
        }
    }
}
