package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.HuntingKind
import com.mivono.redgaugerise.model.QuestRank

/** 材料的怪物掉落记录 */
data class MonsterDrop(
    val monsterName: String,
    val rank: QuestRank,
    val kind: HuntingKind,
    /** 掉落概率 */
    val chance: Int,
)
