package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/**
 * 收集防具套列表一次性事件，并用 Snackbar 展示错误。
 * Collects ArmorSetList one-shot events and shows errors in a Snackbar.
 */
class ArmorSetListEventsEffect(
    private val armorVm: ArmorSetListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * This suspends for as long as events keeps emitting, so launch it in a scope cancelled with
     * the screen.
     */
    suspend fun collectEvents() {
        armorVm.events.collect(ArmorSetListEventCollector(snackbarState))
    }
}
