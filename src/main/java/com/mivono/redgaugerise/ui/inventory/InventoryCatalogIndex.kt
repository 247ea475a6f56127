/*
 * Holds the equipment catalog split into five typed lists of indexed entries, one list per kind of
 * equipment.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.Weapon

/**
 * Keeps each list exactly as passed in, with no sorting, filtering or merging.
 */
class InventoryCatalogIndex(
    val weapons: List<IndexedEquipment<Weapon>>,
    val armorSets: List<IndexedEquipment<ArmorSet>>,
    val armorPieces: List<IndexedEquipment<Armor>>,
    val decorations: List<IndexedEquipment<Decoration>>,
    val rampageDecorations: List<IndexedEquipment<RampageDecoration>>
)
