/*
 * Pairs a material with a count of that material.
 */
package com.mivono.redgaugerise.model

data class MaterialQuantity(
    val material: Material,
    val quantity: Int,
)
