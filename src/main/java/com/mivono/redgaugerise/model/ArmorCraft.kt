/*
 * Pairs a zenny cost with a list of material quantities.
 */
package com.mivono.redgaugerise.model

data class ArmorCraft(
    val zenny: Int,
    val materials: List<MaterialQuantity>,
)
