/*
 * Serializable choice between a peak tier and an average over a hit count, told apart by a "mode"
 * JSON field holding "peak" or "average".
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("mode")
sealed interface SharpnessMode {
    @Serializable @SerialName("peak")
    data class Peak(val tier: SharpnessTier? = null) : SharpnessMode
    @Serializable @SerialName("average")
    data class Average(val count: Int) : SharpnessMode
}
