/*
 * Pairs a RampageDecoration with the slot index it occupies.
 */
package com.mivono.redgaugerise.model

data class RampageDecorationAssignment(
    val rampageDecoration: RampageDecoration,
    val slotIndex: Int,
)
