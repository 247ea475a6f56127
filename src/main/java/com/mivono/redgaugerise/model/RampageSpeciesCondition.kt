/*
 * Species conditions that kotlinx.serialization reads and writes by the snake_case names in
 * SerialName.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RampageSpeciesCondition(
    val rawValue: String,
) {
    /**
     * The SerialName string and rawValue repeat the same text, so a rename must change both.
     */
    @SerialName("wyvern_exploit")
    WyvernExploit("wyvern_exploit"),

    @SerialName("fanged_beast")
    FangedBeast("fanged_beast"),
}
