package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.model.Inventory
import java.util.UUID

/**
 * Everything the armor-picker screen needs to render.
 *
 * - [inventory] is the armor catalogue, `null` until it has been loaded.
 * - [favoriteNames] is the set of user-favorited armor names.
 * - [favoriteQuriousArmorIds] holds favorited Qurious armors, keyed by armor id.
 * - [selectedRank] is the current rank tab selection.
 * - [isLoading] is `true` until loading finishes.
 */
data class ArmorPickerUiState(
    val inventory: Inventory? = null,
    val favoriteNames: Set<String> = emptySet(),
    val favoriteQuriousArmorIds: Set<UUID> = emptySet(),
    val selectedRank: ArmorRank? = null,
    // Display names for the rank tabs and armor parts.
    val rankDisplayNames: Map<ArmorRank, String> = emptyMap(),
    val partDisplayNames: Map<ArmorPart, String> = emptyMap(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
