/*
 * Narrows the weapon candidates to those that can hold one rampage decoration for the single
 * target rampage skill, and records the slot it takes in each. Null means the target cannot be
 * met.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.RampageDecoration
import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.RampageDecorationInventoryItem
import com.mivono.redgaugerise.model.RampageSkill
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem

internal fun resolveRampageTarget(
    pairs: List<Pair<WeaponItem, Weapon>>,
    targetRampageSkills: List<RampageSkill>,
    inventory: List<RampageDecorationInventoryItem>,
): RampageTargetResolution? {
    // More than one target rampage skill is never resolved.
    if (targetRampageSkills.size > 1) return null
    val targetSkill = targetRampageSkills.firstOrNull()
    // With no target, every weapon stays and nothing is assigned or occupied.
    if (targetSkill == null) return RampageTargetResolution(pairs, emptyMap(), emptyMap())
    // Among owned decorations with the target skill, the one needing the lowest slot level wins,
    // and ties go by name.
    val decoration = inventory
        .asSequence()
        .filter { it.count > 0 && it.rampageDecoration.skill.name == targetSkill.name }
        .map { it.rampageDecoration }
        .minWithOrNull(compareBy<RampageDecoration> { it.slotLevel }.thenBy { it.name })
        ?: return null

    val eligiblePairs = mutableListOf<Pair<WeaponItem, Weapon>>()
    val assignments = mutableMapOf<String, RampageDecorationAssignment>()
    pairs.forEach { pair ->
        val slotIndex = pair.second.rampageSlots.indexOfFirst { capacity -> capacity >= decoration.slotLevel }
        if (slotIndex >= 0) {
            eligiblePairs += pair
            assignments[pair.first.id] = RampageDecorationAssignment(decoration, slotIndex)
        }
    }
    if (eligiblePairs.isEmpty()) return null
    return RampageTargetResolution(
        weaponPairs = eligiblePairs,
        assignmentsByWeaponItemId = assignments,
        occupiedSlotLevelsByWeaponItemId = assignments.keys.associateWith { decoration.slotLevel },
    )
}
