/*
 * Rows of an armor set list: a SetRow holds only a set, and a PieceRow pairs a set with one armor.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet

sealed interface ArmorSetListEntry {
    val set: ArmorSet

    data class SetRow(
        override val set: ArmorSet
    ) : ArmorSetListEntry

    data class PieceRow(
        override val set: ArmorSet,
        val armor: Armor
    ) : ArmorSetListEntry
}
