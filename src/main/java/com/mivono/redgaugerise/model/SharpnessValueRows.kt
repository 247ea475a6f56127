package com.mivono.redgaugerise.model

/**
 * 斩味数值的两行数据。
 *
 * @property gauge 斩味槽各色数值
 * @property handicraft 匠技能加成后的各色数值
 */
data class SharpnessValueRows(
	val gauge: List<SharpnessColorValue>,
	val handicraft: List<SharpnessColorValue>,
)
