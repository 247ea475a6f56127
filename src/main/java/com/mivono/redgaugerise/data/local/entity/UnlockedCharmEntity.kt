/*
 * Room row marking one charm as unlocked, keyed by its unique name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_charm")
data class UnlockedCharmEntity(
    @PrimaryKey val charmName: String,
)
