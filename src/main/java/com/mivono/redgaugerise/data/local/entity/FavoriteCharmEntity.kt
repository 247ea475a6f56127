package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏护石，仅存名称
@Entity(tableName = "favorite_charm")
data class FavoriteCharmEntity(@PrimaryKey val charmName: String)
