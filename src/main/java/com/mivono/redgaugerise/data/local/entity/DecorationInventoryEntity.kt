/*
 * Stores an integer count for each decoration name in a Room table.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The name is the primary key, so each decoration has at most one row.
 */
@Entity(tableName = "decoration_inventory")
data class DecorationInventoryEntity(
    @PrimaryKey val decorationName: String,
    val count: Int
)
