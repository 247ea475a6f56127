/*
 * Room table of armor slot levels, indexed by armor id; sortOrder holds each slot's position.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 自定义护石镶嵌孔表
 */
@Entity(
    tableName = "qurious_armor_slot",
    indices = [
        Index(value = ["quriousArmorId"])
    ]
)
/**
 * rowId 0 lets Room generate the key on insert.
 */
data class QuriousArmorSlotEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val quriousArmorId: UUID,
    val level: Int,
    val sortOrder: Int
)
