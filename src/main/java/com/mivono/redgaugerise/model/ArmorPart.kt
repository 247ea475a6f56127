/*
 * Five armor pieces, each with a sort key from Helm 0 to Leg 4.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
enum class ArmorPart(val sortOrder: Int) {
    Helm(0),
    Chest(1),
    Arm(2),
    Waist(3),
    Leg(4)
}
