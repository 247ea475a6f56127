/*
 * Serializable motion value choice, either a named move or a custom number, tagged in JSON by its
 * "type" field.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface MotionValueSelection {
    /**
     * Both cases carry it, so callers read it without matching.
     */
    val value: Int

    @Serializable @SerialName("move")
    data class Move(val name: String, override val value: Int) : MotionValueSelection

    @Serializable @SerialName("custom")
    data class Custom(override val value: Int) : MotionValueSelection
}
