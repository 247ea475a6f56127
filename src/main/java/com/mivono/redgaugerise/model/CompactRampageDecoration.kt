/*
 * Serializable value pairing a rampage decoration name with an integer slot index.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class CompactRampageDecoration(
    val rampageDecorationName: String,
    val slotIndex: Int,
)
