package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 用户自定义护石主表
 */
@Entity(tableName = "qurious_armor")
data class QuriousArmorEntity(
    @PrimaryKey val id: UUID,
    val baseArmorName: String,
    val part: String,
    val defense: Int,
    val fireResistance: Int,
    val waterResistance: Int,
    val iceResistance: Int,
    val thunderResistance: Int,
    val dragonResistance: Int
)
