package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Inventory

/**
 * Everything the charm-picker screen needs to render.
 *
 * - [inventory] is the charm catalogue, `null` until it has been loaded.
 * - [favoriteNames] is the set of user-favorited charm names.
 * - [isLoading] is `true` until loading finishes.
 */
data class CharmPickerUiState(
    val inventory: Inventory? = null,
    val favoriteNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
