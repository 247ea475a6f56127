/*
 * Holds how many of each of the five Custom Upgrade mods are applied, and lets callers read or
 * replace one mod's count by its enum value instead of by field name.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/** Custom Upgrade configuration: counts of each mod. */
@Serializable
data class CustomUpgradeConfig(
    val attack: Int = 0,
    val affinity: Int = 0,
    val element: Int = 0,
    val defense: Int = 0,
    val sharpness: Int = 0,
) {
    /**
     * Recomputed on each access; having no backing field, it is left out of serialization.
     */
    val total: Int get() = attack + affinity + element + defense + sharpness

    fun countOf(mod: CustomUpgradeMod): Int = when (mod) {
        CustomUpgradeMod.Attack -> attack
        CustomUpgradeMod.Affinity -> affinity
        CustomUpgradeMod.Element -> element
        CustomUpgradeMod.Defense -> defense
        CustomUpgradeMod.Sharpness -> sharpness
    }

    /**
     * Returns a new config with only that mod's count replaced, stored as given without clamping.
     */
    fun withCount(mod: CustomUpgradeMod, count: Int): CustomUpgradeConfig = when (mod) {
        CustomUpgradeMod.Attack -> copy(attack = count)
        CustomUpgradeMod.Affinity -> copy(affinity = count)
        CustomUpgradeMod.Element -> copy(element = count)
        CustomUpgradeMod.Defense -> copy(defense = count)
        CustomUpgradeMod.Sharpness -> copy(sharpness = count)
    }
}
