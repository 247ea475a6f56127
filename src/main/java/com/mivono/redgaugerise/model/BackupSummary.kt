package com.mivono.redgaugerise.model

/** 备份中各类数据的条目数 */
data class BackupSummary(
    val buildCount: Int,
    val savedSearchCount: Int,
    val efaConfigCount: Int,
    val inventoryItemCount: Int
)
