/*
 * Immutable snapshot of the build picker screen; a new instance starts loading, with no builds,
 * search text or error.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Build

data class BuildPickerUiState(
    val builds: List<Build> = emptyList(),
    val searchQuery: String = "",
    val isLoading: Boolean = true,
    val error: AppError? = null
) {
    /**
     * Recomputed on each read: a blank query returns every build; otherwise the trimmed query
     * matches names case-insensitively, so " ab " keeps "CAB 2".
     */
    val filteredBuilds: List<Build>
        get() = if (searchQuery.isBlank()) builds
                else builds.filter { it.name.contains(searchQuery.trim(), ignoreCase = true) }
}
