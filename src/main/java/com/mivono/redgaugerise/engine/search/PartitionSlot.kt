/*
 * Names the equipment slot a search is split on.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.ArmorPart

sealed interface PartitionSlot {
    data class Armor(val part: ArmorPart) : PartitionSlot

    data object Weapon : PartitionSlot
}
