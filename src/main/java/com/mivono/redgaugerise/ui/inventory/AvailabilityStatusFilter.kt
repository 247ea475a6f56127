/*
 * Maps each availability filter choice to its label string resources and decides whether an item's
 * availability flag passes that filter.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.R

/** Filters items by whether they are available. */
enum class AvailabilityStatusFilter {
    All,
    Available,
    Unavailable,
    ;

    val labelRes: Int
        get() =
            when (this) {
                All -> R.string.inventory_filter_all
                Available -> R.string.inventory_filter_available
                Unavailable -> R.string.inventory_filter_unavailable
            }

    /**
     * On the chip, All shows a generic availability label, while Available and Unavailable reuse
     * their own labels.
     */
    val chipLabelRes: Int
        get() =
            if (this == All) {
                R.string.inventory_filter_availability
            } else {
                labelRes
            }

    /**
     * All accepts every item whatever its flag.
     */
    fun matches(isAvailable: Boolean): Boolean =
        when (this) {
            All -> true
            Available -> isAvailable
            Unavailable -> !isAvailable
        }
}
