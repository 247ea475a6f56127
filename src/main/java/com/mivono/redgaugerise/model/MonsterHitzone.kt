/*
 * Holds one part's values for a monster in a given state, with eight per-type integers and a stun
 * value that defaults to zero.
 */
package com.mivono.redgaugerise.model

data class MonsterHitzone(
    val monsterName: String,
    val partName: String,
    val localizedPartName: String,
    val stateIndex: Int = 0,
    val sever: Int,
    val blunt: Int,
    val shot: Int,
    val fire: Int,
    val water: Int,
    val ice: Int,
    val thunder: Int,
    val dragon: Int,
    val stun: Int = 0,
)
