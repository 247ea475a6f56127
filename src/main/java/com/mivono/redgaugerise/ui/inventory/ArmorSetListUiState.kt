/*
 * Immutable state for the armor set list screen: the loaded sets, the current search and filter
 * choices, and lookups keyed by set or armor name for pieces, unlocked items and favorites.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.ArmorSet

/**
 * The defaults describe a screen still loading: isLoading is true, error is null and every
 * collection is empty. All fields are vals, so changes are made with copy().
 */
data class ArmorSetListUiState(
    val armorSets: List<ArmorSet> = emptyList(),
    val searchQuery: String = "",
    val selectedRank: ArmorRank? = null,
    val rankDisplayNames: Map<ArmorRank, String> = emptyMap(),
    val statusFilter: EquipmentStatusFilter = EquipmentStatusFilter.All,
    val showExcludedOnly: Boolean = false,
    val showFavoritesOnly: Boolean = false,
    val armorsBySetName: Map<String, List<Armor>> = emptyMap(),
    val unlockedNames: Set<String> = emptySet(),
    val favoriteSetNames: Set<String> = emptySet(),
    val favoriteArmorNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
