/*
 * Pairs a searchId with a resistance name and its required minimumValue integer.
 */
package com.mivono.redgaugerise.data.local.entity

import java.util.UUID

data class SearchResistanceEntity(
    val rowId: Long = 0,
    val searchId: UUID,
    val resistance: String,
    val minimumValue: Int,
)
