/*
 * Holds build list screen state; filteredBuilds recomputes on each read, keeping only builds that
 * pass both the favorites toggle and the case-insensitive name search.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.engine.EFAResult
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Build
import java.util.UUID

data class BuildListUiState(
    val builds: List<Build> = emptyList(),
    val efaResults: Map<UUID, EFAResult> = emptyMap(),
    val searchQuery: String = "",
    val showFavoritesOnly: Boolean = false,
    val isLoading: Boolean = true,
    val error: AppError? = null
) {
    val filteredBuilds: List<Build>
        get() = builds.filter { build ->
            val matchesFavorite = !showFavoritesOnly || build.isFavorite
            // A blank or whitespace-only query matches every build; "gt" matches a name like "GT
            // Sprint".
            val matchesSearch = searchQuery.isBlank() ||
                build.name.contains(searchQuery, ignoreCase = true)
            matchesFavorite && matchesSearch
        }
}
