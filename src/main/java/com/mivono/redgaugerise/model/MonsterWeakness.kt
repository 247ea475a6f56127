/*
 * Pairs a monster name with one status, that status's localized name and an integer level.
 */
package com.mivono.redgaugerise.model

data class MonsterWeakness(
    val monsterName: String,
    val status: MonsterStatus,
    val localizedStatusName: String,
    val level: Int,
)
