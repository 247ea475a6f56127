package com.mivono.redgaugerise.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One row per custom charm; its skills and slots live in charm_skill and charm_slot, keyed by id.
 */
@Entity(tableName = "charm")
data class CharmEntity(
    @PrimaryKey val id: UUID,
)
