/*
 * Pipes the augmented weapon view model's events into an AugmentedWeaponErrorCollector bound to
 * the given snackbar state.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.material3.SnackbarHostState

/** 处理增幅武器页错误事件 */
class AugmentedWeaponErrorWatcher(
    private val augmentedVm: AugmentedWeaponListViewModel,
    private val snackbarState: SnackbarHostState,
) {
    /**
     * Suspends until the events flow completes or the calling coroutine is cancelled.
     */
    suspend fun watch() {
        augmentedVm.events.collect(
            AugmentedWeaponErrorCollector(
                snackbarState
            )
        )
    }
}
