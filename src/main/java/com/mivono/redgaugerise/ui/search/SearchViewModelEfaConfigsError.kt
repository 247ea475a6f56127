/*
 * Turns a failure from the EFA config flow into an AppError, records it in the UI state first,
 * then emits it as a one-off ShowError event.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.EFAConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal suspend fun SearchViewModel.handleEfaConfigsError(
    collector: FlowCollector<List<EFAConfig>>,
    e: Throwable
) {
    val error = AppError.from(context, e)
    _uiState.update { it.copy(error = error) }
    _events.emit(SearchEvent.ShowError(error))
}
