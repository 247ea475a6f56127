/*
 * Room row marking one armor as unlocked, keyed by its unique name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_armor")
data class UnlockedArmorEntity(
    @PrimaryKey val armorName: String,
)
