/*
 * Plain data holder describing one quest with its rank and level.
 */
package com.mivono.redgaugerise.model

data class Quest(
    val questNo: Int,
    val localizedName: String,
    val rank: QuestRank,
    val level: Int,
    val isEvent: Boolean,
)
