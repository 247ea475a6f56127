package com.mivono.redgaugerise.engine.search

import com.mivono.redgaugerise.model.EquipmentType

/**
 * 内部槽位描述:一件装备类型下的第 slotIndex 个槽,槽位等级 slotLevel,
 * displayRank 为该槽的显示顺序。
 */
internal data class SlotSpec(
    val equipmentType: EquipmentType,
    val slotIndex: Int,
    val slotLevel: Int,
    val displayRank: Int,
)
