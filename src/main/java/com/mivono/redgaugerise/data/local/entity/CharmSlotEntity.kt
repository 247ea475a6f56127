package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

/** 護石孔位明細 */
data class CharmSlotEntity(
    val rowId: Long = 0,
    val charmId: UUID,
    val level: Int,
    val sortOrder: Int,
)
