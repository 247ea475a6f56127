package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Quest

/** 材料掉落查询結果：任務和機率 */
data class QuestDrop(
    val quest: Quest,
    val chance: Int,
)
