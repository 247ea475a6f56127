package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏套装，仅存名称
@Entity(tableName = "favorite_armor_set")
data class FavoriteArmorSetEntity(@PrimaryKey val setName: String)
