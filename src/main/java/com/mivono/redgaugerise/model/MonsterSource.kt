/*
 * Links a monster, by localized name, to a quest rank, a hunting kind and a chance.
 */
package com.mivono.redgaugerise.model

data class MonsterSource(
    val monsterLocalizedName: String,
    val rank: QuestRank,
    val kind: HuntingKind,
    val chance: Int,
)
