/*
 * A customised weapon is stored as a base weapon name plus augment and upgrade settings, and its
 * final stats are computed on demand from a GameDatabase. resolvedWeapon looks up the base weapon,
 * walks the active augment rules in order while adding to running stat values, and returns a copy
 * of the base with those values. augmentSlotsUsed sums the slot cost of the same rules. The
 * companion object holds the caps and the helpers these steps use, and the two extension functions
 * decide which element augments apply.
 */
package com.mivono.redgaugerise.model

import com.mivono.redgaugerise.data.game.GameDatabase
import java.time.Instant
import java.util.UUID

data class QuriousWeapon(
    val id: UUID = UUID.randomUUID(),
    val baseWeaponName: String,
    val anomalySlotBudget: Int = 3,
    val augments: AugmentConfig = AugmentConfig(),
    val customUpgrades: CustomUpgradeConfig = CustomUpgradeConfig(),
    val createTime: Instant = Instant.now()
) {
    fun baseWeapon(gameDb: GameDatabase): Weapon? = gameDb.weapon(baseWeaponName)

    // Applies every active augment rule on top of the base weapon's stats.
    fun resolvedWeapon(gameDb: GameDatabase): Weapon? {
        // An unknown base name gives null, not an unmodified weapon.
        val base = baseWeapon(gameDb) ?: return null
        var attack = base.attack
        var affinity = base.affinity
        var element = base.elementValue
        var sharpness = base.sharpness
        var slots = base.rampageSlots.toMutableList()
        var specials = base.specials

        augments.activeRules.forEach { (bonus, level) ->
            val rule = gameDb.augmentRule(bonus, level) ?: return@forEach
            attack += rule.attackDelta
            affinity += rule.affinityDelta
            // At most one branch runs per rule, and a bonus whose condition fails still keeps the
            // attack and affinity deltas above.
            when {
                bonus == AugmentBonus.Element && base.element.isTrueElement() ->
                    element += gameDb.augmentElementDelta(AugmentBonus.Element, level, elementClass(base.type))
                bonus == AugmentBonus.Status && base.element.isStatus() ->
                    element += gameDb.augmentElementDelta(AugmentBonus.Status, level, statusClass(base.type))
                bonus == AugmentBonus.Sharpness && rule.sharpnessAmount > 0 ->
                    sharpness = sharpness?.extendSharpness(rule.sharpnessAmount)
                bonus == AugmentBonus.RampageSlotUpgrade && rule.rampageSlotDelta > 0 ->
                    slots = raiseRampageSlot(slots, rule.rampageSlotDelta).toMutableList()
                bonus == AugmentBonus.ShellingLevel && rule.shellingDelta > 0 ->
                    specials?.gunlance?.let { gunlance ->
                        val level = (gunlance.shellingLevel + rule.shellingDelta).coerceAtMost(maxShellingLevel)
                        // Reassigning the shared specials lets a later shelling rule build on this
                        // level.
                        specials = specials?.copy(gunlance = gunlance.copy(shellingLevel = level))
                    }
            }
        }

        return base.copy(
            attack = attack,
            affinity = affinity,
            elementValue = element,
            sharpness = sharpness,
            rampageSlots = slots,
            specials = specials
        )
    }

    /**
     * Rules missing from the database cost 0 slots.
     */
    fun augmentSlotsUsed(gameDb: GameDatabase): Int = augments.activeRules.sumOf { (bonus, level) ->
        gameDb.augmentRule(bonus, level)?.slotCost ?: 0
    }

    companion object {
        const val maxRampageSlotLevel = 3
        const val maxShellingLevel = 8
        const val minAnomalySlotBudget = 3
        const val maxAnomalySlotBudget = 10

        fun elementClass(type: WeaponType): AugmentWeaponClass = when (type) {
            WeaponType.GreatSword,
            WeaponType.Hammer -> AugmentWeaponClass.GreatSwordHammer
            WeaponType.Lance,
            WeaponType.Gunlance -> AugmentWeaponClass.LanceGunlance
            else -> AugmentWeaponClass.Standard
        }

        fun statusClass(type: WeaponType): AugmentWeaponClass = when (type) {
            WeaponType.GreatSword -> AugmentWeaponClass.GreatSword
            WeaponType.Bow,
            WeaponType.DualBlades -> AugmentWeaponClass.BowDualBlades
            else -> AugmentWeaponClass.Standard
        }

        /**
         * Slot lists are sorted before comparing, so their order is ignored, and any field not
         * listed here is ignored too.
         */
        fun resolvedStatsEqual(a: Weapon, b: Weapon): Boolean =
            a.type == b.type &&
                a.rarity == b.rarity &&
                a.attack == b.attack &&
                a.affinity == b.affinity &&
                a.defenseBonus == b.defenseBonus &&
                a.element == b.element &&
                a.elementValue == b.elementValue &&
                a.sharpness?.values == b.sharpness?.values &&
                a.handicraft?.values == b.handicraft?.values &&
                a.slots.sortedDescending() == b.slots.sortedDescending() &&
                a.rampageSlots.sortedDescending() == b.rampageSlots.sortedDescending()

        // Lengthens the highest sharpness tier by the given amount.
        private fun Sharpness.extendSharpness(amount: Int): Sharpness {
            if (amount <= 0) return this
            // Sharpness with no highest tier comes back unchanged.
            val highest = maxTier ?: return this
            val next = values.toMutableList()
            next[highest.index] += amount
            // The list is rebuilt through fromValues, not by copying the original object.
            return Sharpness.fromValues(next)
        }

        // Raises the first rampage slot, capped at the maximum level.
        private fun raiseRampageSlot(slots: List<Int>, delta: Int): List<Int> {
            // With no slots a new one is made, clamped to 1..3, so delta 5 gives [3].
            if (slots.isEmpty()) return listOf(delta.coerceIn(1, maxRampageSlotLevel))
            return listOf((slots.first() + delta).coerceAtMost(maxRampageSlotLevel)) + slots.drop(1)
        }
    }
}

/**
 * True only for the five elements listed, which use elementClass when augmented.
 */
fun WeaponElement.isTrueElement(): Boolean =
    when (this) {
        WeaponElement.Fire,
        WeaponElement.Water,
        WeaponElement.Ice,
        WeaponElement.Thunder,
        WeaponElement.Dragon,
        -> true
        else -> false
    }

/**
 * True only for the four statuses listed, which use statusClass when augmented.
 */
fun WeaponElement.isStatus(): Boolean =
    when (this) {
        WeaponElement.Poison,
        WeaponElement.Sleep,
        WeaponElement.Paralysis,
        WeaponElement.Blast,
        -> true
        else -> false
    }
