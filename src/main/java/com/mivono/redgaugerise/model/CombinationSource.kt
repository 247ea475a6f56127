/*
 * Immutable value pairing a list of ingredient materials with a quantity.
 */
package com.mivono.redgaugerise.model

data class CombinationSource(
    val ingredients: List<Material>,
    val quantity: Int,
)
