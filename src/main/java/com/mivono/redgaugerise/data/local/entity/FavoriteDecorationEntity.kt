package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏装饰品，仅存名称
@Entity(tableName = "favorite_decoration")
data class FavoriteDecorationEntity(@PrimaryKey val decorationName: String)
