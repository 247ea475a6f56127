/*
 * Serializable pair of a slot level and an empty-slot count.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class EmptySlotRequirement(
    val level: Int,
    val count: Int,
)
