package com.mivono.redgaugerise.ui.efa

/**
 * 列表中单个配置的显示用摘要。
 * - motionValue: 招式/自定义伤害值；Custom 模式直接显示数字。
 */
data class EFAConfigSummary(
    val weaponType: String,
    val motionValue: String?,
    val target: HitzoneSummary,
)
