package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/**
 * 收集武器列表一次性事件，并用 Snackbar 展示错误。
 * Collects WeaponList one-shot events and shows errors in a Snackbar.
 */
class WeaponListEventsEffect(
    private val weaponVm: WeaponListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * This never returns while the flow stays open, so call it from a coroutine scoped to the
     * screen's lifetime.
     */
    suspend fun collectEvents() {
        weaponVm.events.collect(WeaponListEventCollector(snackbarState))
    }
}
