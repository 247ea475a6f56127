/*
 * kotlinx-serializable record linking a decoration name to an equipment type and slot index.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class CompactDecoration(
    val decorationName: String,
    val equipmentType: String,
    val slotIndex: Int,
)
