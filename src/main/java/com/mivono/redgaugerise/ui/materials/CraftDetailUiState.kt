/*
 * Craft detail screen state: a title plus its recipes, both empty by default.
 */
package com.mivono.redgaugerise.ui.materials

data class CraftDetailUiState(
    val title: String = "",
    val recipes: List<CraftRecipe> = emptyList(),
)
