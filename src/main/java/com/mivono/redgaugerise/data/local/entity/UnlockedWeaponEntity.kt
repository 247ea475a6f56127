/*
 * Room row marking one weapon as unlocked, keyed by its unique name.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlocked_weapon")
data class UnlockedWeaponEntity(
    @PrimaryKey val weaponName: String,
)
