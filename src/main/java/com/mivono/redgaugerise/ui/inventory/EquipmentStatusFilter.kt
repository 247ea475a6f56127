/*
 * Filters equipment by unlock state, giving string resources for menus and chips plus a predicate
 * on an unlocked flag.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.R

enum class EquipmentStatusFilter {
    All,
    Unlocked,
    Locked;

    val labelRes: Int
        get() = when (this) {
            All -> R.string.inventory_filter_all
            Unlocked -> R.string.inventory_filter_unlocked
            Locked -> R.string.inventory_filter_locked
        }

    /**
     * The chip label differs only for All, which shows the unlock-status title; the other values
     * reuse labelRes.
     */
    val chipLabelRes: Int
        get() = when (this) {
            All -> R.string.inventory_filter_unlock_status
            else -> labelRes
        }

    /**
     * All accepts both states, while Locked inverts the flag, so Locked.matches(false) is true.
     */
    fun matches(isUnlocked: Boolean): Boolean = when (this) {
        All -> true
        Unlocked -> isUnlocked
        Locked -> isUnlocked.not()
    }
}
