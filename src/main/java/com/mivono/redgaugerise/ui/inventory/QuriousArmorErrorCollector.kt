/*
 * Shows the message of each ShowError armor list event in a snackbar; other events are ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/** 处理盔甲页错误事件 */
class QuriousArmorErrorCollector(
    private val snackbarState: SnackbarHostState,
) : FlowCollector<QuriousArmorListEvent> {
    override suspend fun emit(event: QuriousArmorListEvent) {
        if (event is QuriousArmorListEvent.ShowError) {
            // Suspends until the snackbar is dismissed, so the next event waits until then.
            snackbarState.showSnackbar(event.error.message)
        }
    }
}
