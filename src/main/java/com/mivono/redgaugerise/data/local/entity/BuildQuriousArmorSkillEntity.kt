package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

/** Qurious 防具技能明細 */
data class BuildQuriousArmorSkillEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val part: String,
    val skillName: String,
    val level: Int,
)
