package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * UUID id fields need a Room type converter, since Room has no built-in column type for UUID.
 */
@Entity(tableName = "search")
data class SearchEntity(
    // 中文:搜索方案主键。
    @PrimaryKey val id: UUID,
    // 中文:搜索方案名称。
    val name: String,
    // 中文:搜索武器类型。
    val weaponType: String,
    // 中文:最多返回方案数。
    val resultLimit: Int = 5,
    // 中文:女装维度,默认 both。
    val gender: String = "both",
    // 中文:关联的 EFA 配置 ID,可为空。
    val efaConfigId: UUID? = null
)
