/*
 * Stores a count per rampage decoration name, which is the table's primary key, in Room.
 */
package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity

@Entity(
    tableName = "rampage_decoration_inventory",
    primaryKeys = ["rampageDecorationName"]
)
data class RampageDecorationInventoryEntity(
    val rampageDecorationName: String,
    val count: Int
)
