/*
 * Holds the immutable picker screen state: the loaded armors, favorite names, display-name
 * lookups, filter inputs and the load and error status.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank

/**
 * The defaults describe the state before loading: empty collections, Helm selected, no rank
 * selected (null), an empty query, favorites off, isLoaded false and no error.
 */
data class QuriousArmorBasePickerUiState(
    val armors: List<Armor> = emptyList(),
    val favoriteNames: Set<String> = emptySet(),
    val partDisplayNames: Map<ArmorPart, String> = emptyMap(),
    val rankDisplayNames: Map<ArmorRank, String> = emptyMap(),
    val selectedPart: ArmorPart = ArmorPart.Helm,
    val selectedRank: ArmorRank? = null,
    val searchQuery: String = "",
    val showFavoritesOnly: Boolean = false,
    val isLoaded: Boolean = false,
    val error: AppError? = null,
)
