/*
 * Armor ranks whose serial names match their rawValue strings, so JSON decoding and fromRaw accept
 * the same snake_case text.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ArmorRank(val rawValue: String) {
    @SerialName("low_rank")
    LowRank("low_rank"),

    @SerialName("high_rank")
    HighRank("high_rank"),

    @SerialName("master_rank")
    MasterRank("master_rank");

    companion object {
        /**
         * Exact, case-sensitive match; unknown text gives null instead of throwing.
         */
        fun fromRaw(value: String): ArmorRank? = entries.firstOrNull { it.rawValue == value }
    }
}
