package com.mivono.redgaugerise.model

import kotlinx.serialization.Serializable

/** 怪物部位属性耐性 — 刀/钝/弹 + 火/水/雷/冰/龙 + 晕。 */
@Serializable
data class Hitzones(
    val sever: Int = 0,
    val blunt: Int = 0,
    val shot: Int = 0,
    val fire: Int = 0,
    val water: Int = 0,
    val ice: Int = 0,
    val thunder: Int = 0,
    val dragon: Int = 0,
    val stun: Int = 0
)
