/*
 * Groups a set's pieces with its shared bonus, rank and sort key; rank defaults to LowRank.
 */
package com.mivono.redgaugerise.model

data class ArmorSet(
    val name: String,
    val localizedName: String,
    val rank: ArmorRank = ArmorRank.LowRank,
    val isCollab: Boolean = false,
    val sortOrder: Int,
    val setBonus: SetBonus?,
    val armors: List<Armor>
)
