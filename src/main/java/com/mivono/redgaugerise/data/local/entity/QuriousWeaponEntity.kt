package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant
import java.util.UUID

/**
 * 自定义武器表
 */
@Entity(tableName = "augmented_weapon")
data class QuriousWeaponEntity(
    @PrimaryKey val id: UUID,
    val weaponName: String,
    val configJson: String,
    val createTime: Instant
)
