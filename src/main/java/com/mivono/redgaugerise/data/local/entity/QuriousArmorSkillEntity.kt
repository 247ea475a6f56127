/*
 * Room table of armor skill levels; rows of one armor share an indexed id.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * 自定义护石技能表
 */
@Entity(
    tableName = "qurious_armor_skill",
    indices = [
        Index(value = ["quriousArmorId"])
    ]
)
/**
 * rowId defaults to 0 so Room generates the key on insert.
 */
data class QuriousArmorSkillEntity(
    @PrimaryKey(autoGenerate = true)
    val rowId: Long = 0,
    val quriousArmorId: UUID,
    val skillName: String,
    val level: Int
)
