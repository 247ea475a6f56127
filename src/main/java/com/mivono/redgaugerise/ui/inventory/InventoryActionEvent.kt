/*
 * One-off inventory action results: an error to show, or completion of unlock-all or lock-all.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError

sealed interface InventoryActionEvent {
    data class ShowError(val error: AppError) : InventoryActionEvent

    data object UnlockAllComplete : InventoryActionEvent

    data object LockAllComplete : InventoryActionEvent
}
