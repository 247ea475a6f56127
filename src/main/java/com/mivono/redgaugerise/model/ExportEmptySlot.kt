package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/**
 * 导出时记录的空位信息。
 */
@Serializable
data class ExportEmptySlot(
    val level: Int,
    val count: Int
)
