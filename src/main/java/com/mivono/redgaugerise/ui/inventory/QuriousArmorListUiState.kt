/*
 * Immutable snapshot of the armor list screen: loaded armors, favorite IDs and part labels, the
 * filter inputs (part, search text, favorites-only), and loading or error status, starting as
 * loading with Helm selected.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.QuriousArmor
import java.util.UUID

data class QuriousArmorListUiState(
    val quriousArmors: List<QuriousArmor> = emptyList(),
    val favoriteIds: Set<UUID> = emptySet(),
    val partDisplayNames: Map<ArmorPart, String> = emptyMap(),
    val selectedPart: ArmorPart = ArmorPart.Helm,
    val searchQuery: String = "",
    val showFavoritesOnly: Boolean = false,
    val isLoading: Boolean = true,
    val error: AppError? = null
)
