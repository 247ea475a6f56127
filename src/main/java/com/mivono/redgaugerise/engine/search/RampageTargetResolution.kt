/*
 * The result of resolving a rampage target: the weapons that remain, plus each weapon item id's
 * assigned decoration and occupied slot level.
 */
package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.RampageDecorationAssignment
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponItem

internal data class RampageTargetResolution(
    val weaponPairs: List<Pair<WeaponItem, Weapon>>,
    val assignmentsByWeaponItemId: Map<String, RampageDecorationAssignment>,
    val occupiedSlotLevelsByWeaponItemId: Map<String, Int>,
)
