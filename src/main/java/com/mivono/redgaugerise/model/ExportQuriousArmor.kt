package com.mivono.redgaugerise.model

/**
 * 珍奇装备导出数据类
 *
 * @param baseArmorName 基础装备名称
 * @param part 装备部位
 * @param defense 防御力
 * @param fireResistance 火属性抗性
 * @param waterResistance 水属性抗性
 * @param iceResistance 冰属性抗性
 * @param thunderResistance 雷属性抗性
 * @param dragonResistance 龙属性抗性
 * @param skills 技能列表
 * @param slots 镶嵌槽列表
 */
@kotlinx.serialization.Serializable
data class ExportQuriousArmor(
    val baseArmorName: String,
    val part: String,
    val defense: Int,
    val fireResistance: Int,
    val waterResistance: Int,
    val iceResistance: Int,
    val thunderResistance: Int,
    val dragonResistance: Int,
    val skills: List<CompactSkillLevel> = emptyList(),
    val slots: List<Int> = emptyList()
)
