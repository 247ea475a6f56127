/*
 * Immutable state for the material list screen; filteredMaterials applies category, source,
 * favorites and trimmed search query together, and like categories is recomputed from materials on
 * every read.
 */
package com.mivono.redgaugerise.ui.materials

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Material
import com.mivono.redgaugerise.model.MaterialSourceKind

data class MaterialListUiState(
    val materials: List<Material> = emptyList(),
    val sourceKinds: Map<String, Set<MaterialSourceKind>> = emptyMap(),
    val searchQuery: String = "",
    val categoryFilter: String? = null,
    val sourceFilter: MaterialSourceKind? = null,
    val favoriteNames: Set<String> = emptySet(),
    val showFavoritesOnly: Boolean = false,
    val isLoaded: Boolean = false,
    val error: AppError? = null,
) {
    /**
     * Keeps first-seen order and skips materials with a null category.
     */
    val categories: List<String> get() = materials.mapNotNull { it.category }.distinct()

    /**
     * The search query is not counted, so a query alone leaves this false.
     */
    val hasActiveFilter: Boolean
        get() = categoryFilter != null || sourceFilter != null || showFavoritesOnly

    val filteredMaterials: List<Material> get() {
        val q = searchQuery.trim()
        return materials.filter { material ->
            if (categoryFilter != null && material.category != categoryFilter) return@filter false
            if (sourceFilter != null) {
                // A material absent from sourceKinds gets an empty set, so any source filter hides
                // it.
                val sources = sourceKinds[material.name] ?: emptySet()
                if (sourceFilter !in sources) return@filter false
            }
            if (showFavoritesOnly && material.name !in favoriteNames) return@filter false
            // Example: query " bone " trims to "bone" and keeps a material whose localized or raw
            // name contains "Bone".
            if (q.isNotEmpty() &&
                !material.localizedName.contains(q, ignoreCase = true) &&
                !material.name.contains(q, ignoreCase = true)
            ) return@filter false
            true
        }
    }
}
