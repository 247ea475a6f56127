/*
 * Plain record of an armor set's name, rank, isCollab flag and sortOrder.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.ArmorRank

private data class ArmorSetRow(
    val name: String,
    val rank: ArmorRank,
    val isCollab: Boolean,
    val sortOrder: Int,
)
