package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集防具套列表一次性事件，并用 Snackbar 展示错误。
 * Collects ArmorSetList one-shot events and shows errors in a Snackbar.
 */
class ArmorSetListEventCollector(private val snackbarState: SnackbarHostState) : FlowCollector<ArmorSetListEvent> {
    /**
     * The else branch drops all non-error events, and each error suspends collection until its
     * snackbar closes.
     */
    override suspend fun emit(value: ArmorSetListEvent) {
        when (value) {
            is ArmorSetListEvent.ShowError -> snackbarState.showSnackbar(value.error.message)
            else -> { }
        }
    }
}
