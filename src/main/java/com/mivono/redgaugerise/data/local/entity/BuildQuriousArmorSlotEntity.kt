package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

/** Qurious 防具孔位明細 */
data class BuildQuriousArmorSlotEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val part: String,
    val level: Int,
    val sortOrder: Int,
)
