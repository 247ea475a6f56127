package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

/** 護石技能明細 */
data class CharmSkillEntity(
    val rowId: Long = 0,
    val charmId: UUID,
    val skillName: String,
    val level: Int,
)
