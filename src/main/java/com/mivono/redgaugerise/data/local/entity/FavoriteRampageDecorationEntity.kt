/*
 * Room table with one row per favorited rampage decoration, keyed by its name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity

/**
 * 盛锻护玉收藏表
 */
@Entity(
    tableName = "favorite_rampage_decoration",
    primaryKeys = ["rampageDecorationName"]
)
data class FavoriteRampageDecorationEntity(
    val rampageDecorationName: String
)
