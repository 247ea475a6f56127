package com.mivono.redgaugerise.ui.components

/**
 * 结构化的弹种名:`family` 是基础弹名,
 * `level` 是等级(没标等级时为 null),
 * `support` 是附加的布尔标记。
 */
internal data class ParsedAmmo(
    val family: String,
    val level: Int?,
    val support: Boolean,
)
