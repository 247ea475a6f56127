package com.mivono.redgaugerise.model

/**
 * 素材采集源。
 */
data class GatheringSource(
    val mapLocalizedName: String,
    val rank: QuestRank,
)
