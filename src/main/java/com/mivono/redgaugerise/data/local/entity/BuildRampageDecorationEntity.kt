/*
 * Records which rampage decoration a build places at each slot index.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildRampageDecorationEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val rampageDecorationName: String,
    val slotIndex: Int,
)
