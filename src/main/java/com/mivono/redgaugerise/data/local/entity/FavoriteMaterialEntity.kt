package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// 收藏材料，仅存名称
@Entity(tableName = "favorite_material")
data class FavoriteMaterialEntity(@PrimaryKey val materialName: String)
