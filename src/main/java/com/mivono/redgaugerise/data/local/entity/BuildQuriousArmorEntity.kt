/*
 * Holds one build's Qurious armor piece for a part: its base armor name, defense and five
 * elemental resistances.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildQuriousArmorEntity(
    val buildId: UUID,
    val part: String,
    val baseArmorName: String,
    val defense: Int,
    val fireResistance: Int,
    val waterResistance: Int,
    val iceResistance: Int,
    val thunderResistance: Int,
    val dragonResistance: Int,
)
