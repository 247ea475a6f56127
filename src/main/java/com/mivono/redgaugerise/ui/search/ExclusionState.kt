/*
 * Holds the weapons, augmented weapons, armor pieces and charms a user has excluded, and answers
 * membership checks against those sets. contains tests a whole loadout, while isExcluded tests a
 * single ExclusionTarget against the one set matching its kind.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.ArmorItem
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.WeaponItem
import java.util.UUID

data class ExclusionState(
    val excludedWeaponNames: Set<String> = emptySet(),
    val excludedAugmentedWeaponIds: Set<UUID> = emptySet(),
    val excludedArmor: Set<LockedArmor> = emptySet(),
    val excludedCharmIds: Set<UUID> = emptySet()
) {
    // True when the loadout's weapon, charm or any armor piece is excluded.
    fun contains(loadout: Loadout): Boolean {
        // Base weapons are matched by name and augmented ones by id; a loadout with no weapon
        // passes this check.
        when (val w = loadout.weapon) {
            is WeaponItem.Base -> if (w.weapon.name in excludedWeaponNames) return true
            is WeaponItem.Augmented -> if (w.augmentedWeapon.id in excludedAugmentedWeaponIds) return true
            null -> {}
        }
        loadout.charm?.let { if (it.id in excludedCharmIds) return true }
        // Each armor item is turned into its LockedArmor key so it can be looked up in
        // excludedArmor; the first excluded piece ends the search.
        for (item in loadout.armorPieces) {
            val lockedArmor = when (item) {
                is ArmorItem.Base -> LockedArmor.Base(item.armor.name)
                is ArmorItem.Qurious -> LockedArmor.Qurious(item.quriousArmor.id)
            }
            if (lockedArmor in excludedArmor) return true
        }
        // An empty loadout, or one with no excluded parts, is never excluded.
        return false
    }

    fun isExcluded(target: ExclusionTarget): Boolean = when (target) {
        is ExclusionTarget.Weapon -> target.name in excludedWeaponNames
        is ExclusionTarget.AugmentedWeapon -> target.id in excludedAugmentedWeaponIds
        is ExclusionTarget.Armor -> target.armor in excludedArmor
        is ExclusionTarget.Charm -> target.id in excludedCharmIds
    }
}
