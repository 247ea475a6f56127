/*
 * Immutable snapshot of a decoration list screen: all decorations, string-keyed counts, favorite
 * names, level, search, availability and favorites-only filter settings, and an optional error.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.RampageDecoration

/**
 * Each property has a default, so a no-argument instance gives an empty starting state with no
 * error.
 */
data class RampageDecorationListUiState(
    val allDecorations: List<RampageDecoration> = emptyList(),
    val counts: Map<String, Int> = emptyMap(),
    val favoriteNames: Set<String> = emptySet(),
    val selectedLevel: Int? = null,
    val searchQuery: String = "",
    val availabilityFilter: AvailabilityStatusFilter = AvailabilityStatusFilter.All,
    val showFavoritesOnly: Boolean = false,
    val error: AppError? = null,
)
