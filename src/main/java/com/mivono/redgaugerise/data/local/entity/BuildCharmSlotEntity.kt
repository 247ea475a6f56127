/*
 * Stores one slot level for a build; sortOrder gives its position, and rowId defaults to 0.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildCharmSlotEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val level: Int,
    val sortOrder: Int,
)
