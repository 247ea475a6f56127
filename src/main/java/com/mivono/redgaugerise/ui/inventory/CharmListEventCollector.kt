package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集护石列表一次性事件，并用 Snackbar 展示错误。
 * Collects CharmList one-shot events and shows errors in a Snackbar.
 */
class CharmListEventCollector(private val snackbarState: SnackbarHostState) : FlowCollector<CharmListEvent> {
    /**
     * Non-error events fall through to else and are ignored, and each error blocks the next until
     * dismissed.
     */
    override suspend fun emit(value: CharmListEvent) {
        when (value) {
            is CharmListEvent.ShowError -> snackbarState.showSnackbar(value.error.message)
            else -> { }
        }
    }
}
