/*
 * Builds slot groups from a loadout: each level becomes one slot, and its decoration is looked up
 * by that level's index in the list. Rampage slots fill only rampageDecoration.
 */
package com.mivono.redgaugerise.model

fun Loadout.slotGroup(equipmentType: EquipmentType, levels: List<Int>): SlotGroup =
    SlotGroup(levels.mapIndexed { index, level ->
        SlotGroup.Slot(
            level = level,
            decoration = decoration(equipmentType, index)
        )
    })

fun Loadout.rampageSlotGroup(levels: List<Int>): SlotGroup =
    SlotGroup(levels.mapIndexed { index, level ->
        SlotGroup.Slot(
            level = level,
            rampageDecoration = rampageDecoration(index)
        )
    })
