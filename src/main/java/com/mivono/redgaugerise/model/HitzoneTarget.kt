package com.mivono.redgaugerise.model

/** 命中区域 — 怪物部位及其属性弱点。 */
data class HitzoneTarget(
    val monsterName: String? = null,
    val partName: String? = null,
    val hitzones: Hitzones = Hitzones(),
    val isWoundedPart: Boolean = false
)
