package com.mivono.redgaugerise.model

/**
 * 一项技能在各部位装备间的分配。
 *
 * @property contributions 部位 → 贡献的技能等级；缺失视为 0
 */
data class SkillDistribution(
	val skill: Skill,
	val contributions: Map<EquipmentType, Int>,
) {
	/** 各部位贡献之和 */
	val total: Int get() = contributions.values.sum()

	/** 总贡献是否超过技能最高等级 */
	val isOverflowed: Boolean get() = total > skill.maxLevel

	/** 指定部位的贡献，缺失时为 0 */
	fun contribution(type: EquipmentType): Int = contributions[type] ?: 0
}
