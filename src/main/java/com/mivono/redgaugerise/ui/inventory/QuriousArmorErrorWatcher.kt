/*
 * Pipes the armor view model's events into a snackbar-bound QuriousArmorErrorCollector.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/** 处理盔甲页错误事件 */
class QuriousArmorErrorWatcher(
    private val quriousArmorVm: QuriousArmorListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * Suspends until the events flow completes or the caller is cancelled.
     */
    suspend fun watch() {
        quriousArmorVm.events.collect(QuriousArmorErrorCollector(snackbarState))
    }
}
