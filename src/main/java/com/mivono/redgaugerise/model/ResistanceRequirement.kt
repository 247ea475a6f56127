/*
 * Serializable pairing of one resistance type with an integer minimum value.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class ResistanceRequirement(
    val resistance: ResistanceType,
    val minimumValue: Int,
)
