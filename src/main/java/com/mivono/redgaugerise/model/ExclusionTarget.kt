/*
 * Closed set of excludable items: weapons are keyed by name, augmented weapons and charms by UUID,
 * and armor by LockedArmor.
 */
package com.mivono.redgaugerise.model

import java.util.UUID

sealed interface ExclusionTarget {
    data class Weapon(val name: String) : ExclusionTarget
    data class AugmentedWeapon(val id: UUID) : ExclusionTarget
    data class Armor(val armor: LockedArmor) : ExclusionTarget
    data class Charm(val id: UUID) : ExclusionTarget
}
