package com.mivono.redgaugerise.ui.inventory

/**
 * Always yields exactly three slots, largest first; null or empty input gives 0, 0, 0.
 */
private fun List<Int>?.paddedSlots(): List<Int> {
    val normalized = (this ?: emptyList()).filter { it > 0 }.sortedDescending()
    return (normalized + listOf(0, 0, 0)).take(3)
}
