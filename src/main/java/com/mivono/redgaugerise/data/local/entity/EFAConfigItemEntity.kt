package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// 按 configId 关联配置的条目名称
@Entity(tableName = "efa_config_item")
data class EFAConfigItemEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0L,
    val configId: UUID,
    val itemName: String
)
