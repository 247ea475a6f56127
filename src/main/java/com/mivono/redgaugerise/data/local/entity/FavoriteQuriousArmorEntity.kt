/*
 * Room table of favorited armor UUIDs; the primary key allows each id only once.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import java.util.UUID

/**
 * 自定义护石收藏表
 */
@Entity(
    tableName = "favorite_qurious_armor",
    primaryKeys = ["quriousArmorId"]
)
data class FavoriteQuriousArmorEntity(
    val quriousArmorId: UUID
)
