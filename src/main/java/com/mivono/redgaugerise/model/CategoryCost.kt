/*
 * Immutable value pairing a display name with a required count.
 */
package com.mivono.redgaugerise.model

data class CategoryCost(
    val localizedName: String,
    val quantity: Int,
)
