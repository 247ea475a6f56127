/*
 * One-shot messages for the saved-search screen: an error to show, or a saved search to load.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import java.util.UUID

sealed interface SavedSearchListEvent {
    data class ShowError(val error: AppError) : SavedSearchListEvent
    data class LoadSearch(val id: UUID) : SavedSearchListEvent
}
