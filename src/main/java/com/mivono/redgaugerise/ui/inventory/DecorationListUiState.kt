/*
 * Immutable state of the decoration list screen, combining filter inputs (level, search text,
 * availability, favorites toggle) with loaded decorations, string-keyed counts, favorite names and
 * an optional error.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Decoration

data class DecorationListUiState(
    val selectedLevel: Int? = null,
    val searchQuery: String = "",
    val allDecorations: List<Decoration> = emptyList(),
    val counts: Map<String, Int> = emptyMap(),
    val favoriteNames: Set<String> = emptySet(),
    val availabilityFilter: AvailabilityStatusFilter = AvailabilityStatusFilter.All,
    val showFavoritesOnly: Boolean = false,
    val error: AppError? = null,
)
