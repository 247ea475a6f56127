/*
 * Serializable pair of a resistance name and a minimum integer value.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class ExportResistance(
    val resistance: String,
    val minimumValue: Int
)
