package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集 WeaponList 的一次性事件并显示 Snackbar。
 * Collects WeaponList one-shot events and shows Snackbar.
 */
class WeaponListEventCollector(private val snackbarState: SnackbarHostState) : FlowCollector<WeaponListEvent> {
    /**
     * The else branch swallows every non-error event, so a new event type is ignored here unless a
     * branch is added.
     */
    override suspend fun emit(value: WeaponListEvent) {
        when (value) {
            is WeaponListEvent.ShowError -> snackbarState.showSnackbar(value.error.message)
            else -> { }
        }
    }
}
