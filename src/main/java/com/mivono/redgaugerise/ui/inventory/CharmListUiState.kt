package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Charm

/**
 * 护石列表页的 UI 状态。
 *
 * @property charms 护石列表。
 * @property searchQuery 当前搜索文本。
 * @property showFavoritesOnly 是否仅显示收藏。
 * @property favoriteNames 收藏的护石名称集合。
 * @property isLoading 是否正在加载数据。
 * @property error 加载错误，无错误时为 null。
 */
data class CharmListUiState(
    val charms: List<Charm> = emptyList(),
    val searchQuery: String = "",
    val showFavoritesOnly: Boolean = false,
    val favoriteNames: Set<String> = emptySet(),
    val isLoading: Boolean = true,
    val error: AppError? = null,
)
