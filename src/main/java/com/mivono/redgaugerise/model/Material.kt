/*
 * Holds one material's name, localized text, rarity and optional prices; a null price counts as
 * none.
 */
package com.mivono.redgaugerise.model

data class Material(
    val name: String,
    val localizedName: String,
    val rarity: Int,
    val shopPrice: Int?,
    val pointPrice: Int?,
    val localizedDescription: String = "",
    /** Category for grouping; null = uncategorized. */
    val category: String? = null,
)
