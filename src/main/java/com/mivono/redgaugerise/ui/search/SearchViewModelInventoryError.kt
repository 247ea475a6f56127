/*
 * Turns a failure from the inventory flow into an AppError, records it in the UI state first, then
 * emits it as a one-off ShowError event.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Inventory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModel.handleInventoryError(
    collector: FlowCollector<Inventory>,
    e: Throwable
) {
    val error = AppError.from(context, e)
    _uiState.update { it.copy(error = error) }
    _events.emit(SearchEvent.ShowError(error))
}
