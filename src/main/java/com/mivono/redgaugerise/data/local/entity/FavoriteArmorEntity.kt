package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏护甲，仅存名称
@Entity(tableName = "favorite_armor")
data class FavoriteArmorEntity(@PrimaryKey val armorName: String)
