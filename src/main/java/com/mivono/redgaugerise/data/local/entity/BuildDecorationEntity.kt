/*
 * Places a named decoration at slotIndex within an equipment type, stored as text, for one build.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class BuildDecorationEntity(
    val rowId: Long = 0,
    val buildId: UUID,
    val decorationName: String,
    val equipmentType: String,
    val slotIndex: Int,
)
