/*
 * Lists the ways a material is obtained, each with a string key that fromRaw maps back to its
 * constant.
 */
package com.mivono.redgaugerise.model

/** HuntingKind — 素材来源途径。 */
enum class HuntingKind(val rawValue: String) {
    TargetReward("target_reward"),
    Carve("carve"),
    Capture("capture"),
    PartBreak("part_break"),
    Drop("drop"),
    Palico("palico"),
    QuestReward("quest_reward");

    companion object {
        /**
         * Exact, case-sensitive match; unknown keys like "Carve" give null.
         */
        fun fromRaw(value: String): HuntingKind? = entries.find { it.rawValue == value }
    }
}
