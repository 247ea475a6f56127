/*
 * Holds one integer level per augment bonus and serializes as plain fields. levelOf and withLevel
 * map each bonus to the same field, so a level stored with withLevel reads back through levelOf.
 * activeRules turns the levels into an ordered list that skips bonuses whose level is not
 * positive.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

@Serializable
data class AugmentConfig(
    val attackLevel: Int = 0,
    val affinityLevel: Int = 0,
    val elementLevel: Int = 0,
    val statusLevel: Int = 0,
    val sharpnessLevel: Int = 0,
    val rampageSlotUpgradeLevel: Int = 0,
    val shellingLevelLevel: Int = 0,
) {
    /**
     * With no else branch, this when compiles only while it covers every AugmentBonus case, and
     * withLevel has the same rule.
     */
    fun levelOf(bonus: AugmentBonus): Int = when (bonus) {
        AugmentBonus.Attack -> attackLevel
        AugmentBonus.Affinity -> affinityLevel
        AugmentBonus.Element -> elementLevel
        AugmentBonus.Status -> statusLevel
        AugmentBonus.Sharpness -> sharpnessLevel
        AugmentBonus.RampageSlotUpgrade -> rampageSlotUpgradeLevel
        AugmentBonus.ShellingLevel -> shellingLevelLevel
    }

    /**
     * Returns a modified copy and leaves the receiver unchanged. The level is not range-checked.
     */
    fun withLevel(bonus: AugmentBonus, level: Int): AugmentConfig = when (bonus) {
        AugmentBonus.Attack -> copy(attackLevel = level)
        AugmentBonus.Affinity -> copy(affinityLevel = level)
        AugmentBonus.Element -> copy(elementLevel = level)
        AugmentBonus.Status -> copy(statusLevel = level)
        AugmentBonus.Sharpness -> copy(sharpnessLevel = level)
        AugmentBonus.RampageSlotUpgrade -> copy(rampageSlotUpgradeLevel = level)
        AugmentBonus.ShellingLevel -> copy(shellingLevelLevel = level)
    }

    /**
     * Rebuilt on every read. Attack 2, Status 0 and Sharpness 1 give [(Attack, 2), (Sharpness,
     * 1)].
     */
    val activeRules: List<Pair<AugmentBonus, Int>>
        get() = buildList {
            append(AugmentBonus.Attack, attackLevel)
            append(AugmentBonus.Affinity, affinityLevel)
            append(AugmentBonus.Element, elementLevel)
            append(AugmentBonus.Status, statusLevel)
            append(AugmentBonus.Sharpness, sharpnessLevel)
            append(AugmentBonus.RampageSlotUpgrade, rampageSlotUpgradeLevel)
            append(AugmentBonus.ShellingLevel, shellingLevelLevel)
        }

    /**
     * Returns the same filtered list as activeRules.
     */
    val allRuleSteps: List<Pair<AugmentBonus, Int>>
        get() = activeRules

    // Only bonuses with a positive level are listed.
    private fun MutableList<Pair<AugmentBonus, Int>>.append(bonus: AugmentBonus, level: Int) {
        if (level > 0) add(bonus to level)
    }
}
