/*
 * Describes a skill's stat bonuses, its RampageApplyRule and its EFA effects.
 */
package com.mivono.redgaugerise.model

data class RampageSkill(
    val name: String,
    val localizedName: String,
    val description: String = "",
    val applyRule: RampageApplyRule = RampageApplyRule.None,
    val attack: Int = 0,
    val affinity: Int = 0,
    val element: Int = 0,
    val efaEffects: List<EFAEffect> = emptyList(),
) {
    /**
     * True if any effect reports containsConditional, and false when efaEffects is empty.
     */
    val hasConditionalEfa: Boolean
        get() = efaEffects.any { it.containsConditional }
}
