package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// ========================
// 基础核心配置表
// 各项配置以 JSON 字符串保存
// ========================
@Entity(tableName = "efa_config")
data class EFAConfigEntity(
    @PrimaryKey val id: UUID,
    val name: String,
    val weaponType: String,
    val hitzoneSourceJson: String,
    val isWoundedPart: Boolean,              // 易伤部位
    val sharpnessConfigJson: String?,
    val motionValueConfigJson: String?,
    val weaponStateId: String? = null         // Optional weaponState ID
)
