package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// 按 configId 关联配置的技能 uptime
@Entity(tableName = "efa_config_uptime")
data class EFAConfigUptimeEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long = 0L,
    val configId: UUID,
    val skillName: String,
    val uptime: Double
)
