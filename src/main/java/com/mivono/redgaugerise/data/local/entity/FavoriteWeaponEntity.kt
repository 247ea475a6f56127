/*
 * Room table of favorited weapons, one row per distinct weapon name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity

/**
 * 武器收藏表
 */
@Entity(
    tableName = "favorite_weapon",
    primaryKeys = ["weaponName"]
)
data class FavoriteWeaponEntity(
    val weaponName: String
)
