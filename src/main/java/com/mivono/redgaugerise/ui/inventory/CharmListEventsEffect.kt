package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/**
 * 收集护石列表一次性事件，并用 Snackbar 展示错误。
 * Collects CharmList one-shot events and shows errors in a Snackbar.
 */
class CharmListEventsEffect(
    private val charmVm: CharmListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * This suspends until the events flow completes, so run it in a coroutine tied to the screen's
     * lifetime.
     */
    suspend fun collectEvents() {
        charmVm.events.collect(CharmListEventCollector(snackbarState))
    }
}
