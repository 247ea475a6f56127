/*
 * Pairs an item's name and localized name with its effects.
 */
package com.mivono.redgaugerise.model

data class Item(
    val name: String,
    val localizedName: String,
    val effects: List<EFAEffect>,
)
