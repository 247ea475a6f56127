package com.mivono.redgaugerise.model

/**
 * 一项技能（含其父技能与等级描述）。
 *
 * @property type 一级分类
 * @property unlockedBy 父技能对象；没有则为 null
 * @property description 技能的整体描述（可为空）
 */
data class Skill(
	/** 技能名 */
	val name: String,
	/** 本地化显示名 */
	val localizedName: String = "",
	/** 一级分类（见 [SkillType]）。默认为 [SkillType.Equipment] */
	val type: SkillType = SkillType.Equipment,
	/** 排序序号（升序） */
	val sortOrder: Int = 0,
	/** 最高等级 */
	val maxLevel: Int,
	/** 基础最高等级（可为空） */
	val baseMaxLevel: Int? = null,
	/** 父级 */
	val unlockedBy: Skill? = null,

	/** 技能描述 */
	val description: String = "",
	/** 各等级描述：key = 技能等级，value = 该级描述 */
	val levelDescriptions: Map<Int, String> = emptyMap(),
	/** 按等级的 EFA 效果（key = 技能等级） */
	val efaEffects: Map<Int, List<EFAEffect>> = emptyMap(),
	/** 按武器类型生效的 EFA 效果 */
	val weaponTypeEffects: Map<WeaponType, List<EFAEffect>> = emptyMap(),
) {

	/** 只要配了任何一条带条件的 EFA（按等级或按武器类型都算）就返回 true */
	val hasConditionalEfa: Boolean
		get() = efaEffects.values.any { efas -> efas.any { it.containsConditional } }
				|| weaponTypeEffects.values.any { efas -> efas.any { it.containsConditional } }

	/**
	 * Unlike hasConditionalEfa, this looks only at the per-level effects. Effects listed under
	 * weaponTypeEffects never make a skill count as fortify.
	 */
	val isFortify: Boolean get() {
		// An empty efaEffects map returns false.
		return efaEffects.values.any { efafs -> efafs.any { it.isFortify } }
	}
}
