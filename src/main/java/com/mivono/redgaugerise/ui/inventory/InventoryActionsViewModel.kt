/*
 * Runs the seeder's unlock-all and lock-all operations in the view model's coroutine scope and
 * reports each outcome as a one-off event. Both click handlers share one busy flag, so a click
 * while either operation runs is ignored.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.engine.InventorySeeder
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InventoryActionsViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val seeder: InventorySeeder
) : ViewModel() {
    /**
     * Set before the coroutine starts and cleared in finally, so it resets whether the action
     * succeeds or throws.
     */
    private val isWorking = MutableStateFlow(false)

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors receive it.
     */
    private val _events = MutableSharedFlow<InventoryActionEvent>()
    val events: SharedFlow<InventoryActionEvent> = _events.asSharedFlow()

    fun onUnlockAllClick() {
        runInventoryAction(InventoryActionEvent.UnlockAllComplete) {
            seeder.unlockAll()
        }
    }

    fun onLockAllClick() {
        runInventoryAction(InventoryActionEvent.LockAllComplete) {
            seeder.lockAll()
        }
    }

    private fun runInventoryAction(
        successEvent: InventoryActionEvent,
        action: suspend () -> Unit
    ) {
        // A click during a running action returns here without launching anything.
        if (isWorking.value) return
        isWorking.value = true
        viewModelScope.launch {
            try {
                action()
                _events.emit(successEvent)
            } catch (throwable: Throwable) {
                // A failed action emits an error event in place of the success event.
                _events.emit(InventoryActionEvent.ShowError(AppError.from(context, throwable)))
            } finally {
                isWorking.value = false
            }
        }
    }
}
