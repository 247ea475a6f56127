/*
 * Pairs a RampageDecoration with the number of copies held.
 */
package com.mivono.redgaugerise.model

data class RampageDecorationInventoryItem(
    val rampageDecoration: RampageDecoration,
    val count: Int,
)
