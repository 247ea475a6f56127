package com.mivono.redgaugerise.model

/** 一条素材来源（任务 + 途径 + 几率）。 */
data class HuntingSource(
    val quest: Quest,
    val kind: HuntingKind,
    val chance: Int
)
