/*
 * Skill categories, each keyed by a snake_case rawValue.
 */
package com.mivono.redgaugerise.model

enum class RecommendedSkillCategory(
    val rawValue: String,
) {
    CoreAttack("core_attack"),
    CoreDefense("core_defense"),
    Sharpness("sharpness"),
    Comfort("comfort"),
    Situational("situational"),
    Styles("styles"),
    ThisHunt("this_hunt"),
    ;

    companion object {
        /**
         * Matches rawValue exactly and returns null for unknown text. For example, "this_hunt"
         * gives ThisHunt, and "ThisHunt" gives null.
         */
        fun fromRaw(value: String): RecommendedSkillCategory? = entries.firstOrNull { it.rawValue == value }
    }
}
