/*
 * Identifies the item an exclusion row refers to: armor by its locked value, plain weapons by
 * name, and augmented weapons and charms by UUID.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.LockedArmor
import java.util.UUID

sealed interface ExclusionRowTarget {
    data class Armor(val armor: LockedArmor) : ExclusionRowTarget
    data class Weapon(val name: String) : ExclusionRowTarget
    data class AugmentedWeapon(val id: UUID) : ExclusionRowTarget
    data class Charm(val id: UUID) : ExclusionRowTarget
}
