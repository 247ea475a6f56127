/*
 * Ordered slots, each with a level and an optional decoration or rampage decoration.
 */
package com.mivono.redgaugerise.model

data class SlotGroup(val slots: List<Slot>) {
    data class Slot(
        val level: Int,
        val decoration: Decoration? = null,
        val rampageDecoration: RampageDecoration? = null
    )
}
