package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Quest

/** 怪物在某任务中的出现 */
data class QuestAppearance(
    val quest: Quest,
    /** 是否为任务目标 */
    val isTarget: Boolean,
)
