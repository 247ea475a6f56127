package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.DecorationAssignment
import com.mivono.redgaugerise.model.EquipmentType
import com.mivono.redgaugerise.model.Weapon
import kotlin.math.roundToInt

internal fun assignDecorations(
    decorations: List<Decoration>,
    weapon: Weapon?,
    charm: Charm?,
    selectedArmor: Map<ArmorPart, Armor>,
): List<DecorationAssignment> {
    // Slot level 0 means no slot and is skipped; the fourth SlotSpec field records insertion
    // order: weapon, then charm, then armor in ArmorPart order.
    val slots = mutableListOf<SlotSpec>()
    weapon?.slots.orEmpty().forEachIndexed { index, level ->
        if (level > 0) slots += SlotSpec(EquipmentType.Weapon, index, level, slots.size)
    }
    charm?.slots.orEmpty().forEachIndexed { index, level ->
        if (level > 0) slots += SlotSpec(EquipmentType.Charm, index, level, slots.size)
    }
    ArmorPart.entries.forEach { part ->
        selectedArmor[part]?.slots.orEmpty().forEachIndexed { index, level ->
            if (level > 0) slots += SlotSpec(EquipmentType.forArmorPart(part), index, level, slots.size)
        }
    }
    // Smallest slots come first so the first fit found below is the tightest; ties keep the
    // weapon, charm, armor order.
    slots.sortWith(compareBy<SlotSpec> { it.slotLevel }.thenBy { it.displayRank })

    val assignments = buildList {
        // Largest decorations first, each into the smallest slot that still fits it.
        decorations.sortedWith(compareByDescending<Decoration> { it.slotLevel }.thenBy { it.name }).forEach { decoration ->
            val index = slots.indexOfFirst { it.slotLevel >= decoration.slotLevel }
            // A decoration that fits no remaining slot is dropped silently, so the result can be
            // shorter than the input.
            if (index != -1) {
                // Removing the slot keeps it from taking a second decoration.
                val slot = slots.removeAt(index)
                add(DecorationAssignment(decoration, slot.equipmentType, slot.slotIndex))
            }
        }
    }
    return assignments
}

/**
 * Negative or fractional solver counts become a non-negative integer, e.g. 2.6 gives 3 and -0.4
 * gives 0.
 */
internal fun roundedIntegerSolutionCount(value: Double): Int {
    return value.roundToInt().coerceAtLeast(0)
}
