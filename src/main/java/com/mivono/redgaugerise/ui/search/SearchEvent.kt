/*
 * One-off notifications from search logic to the UI: errors, cancellation, completion with a
 * result count, saves and a taken name.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError

sealed interface SearchEvent {
    data class ShowError(val error: AppError) : SearchEvent
    data object SearchCancelled : SearchEvent
    data class SearchComplete(val resultCount: Int) : SearchEvent
    data object BuildSaved : SearchEvent
    data class NameTaken(val name: String) : SearchEvent
    data object SaveSucceeded : SearchEvent
}
