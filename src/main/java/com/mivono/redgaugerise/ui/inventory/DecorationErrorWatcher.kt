/*
 * Pipes the decoration view model's events into a snackbar-bound DecorationErrorCollector.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/** 处理装饰品页错误事件 */
class DecorationErrorWatcher(
    private val decorationVm: DecorationListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * Suspends until the events flow completes or the caller is cancelled.
     */
    suspend fun watch() {
        decorationVm.events.collect(DecorationErrorCollector(snackbarState))
    }
}
