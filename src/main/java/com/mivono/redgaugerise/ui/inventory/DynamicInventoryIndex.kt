/*
 * Holds charms, qurious weapons and qurious armors, each wrapped with a text string, as one index;
 * all three lists default to empty.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.QuriousArmor

class DynamicInventoryIndex(
    val charms: List<IndexedEquipment<Charm>> = emptyList(),
    val quriousWeapons: List<IndexedEquipment<QuriousWeaponSearchItem>> = emptyList(),
    val quriousArmors: List<IndexedEquipment<QuriousArmor>> = emptyList(),
)
