package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// 收藏的已打造武器 ID
@Entity(tableName = "favorite_augmented_weapon")
data class FavoriteAugmentedWeaponEntity(@PrimaryKey val augmentedWeaponId: UUID)
