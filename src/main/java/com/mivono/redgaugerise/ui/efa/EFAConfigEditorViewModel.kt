package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.HitzoneTarget

/**
 * 判断 HitzoneTarget 自定义值是否有意义填写。
 *
 * 任一肉质值（sever/blunt/shot/fire/water/ice/thunder/dragon）大于 0 时返回 true。
 */
private fun HitzoneTarget.hasValues(): Boolean = with(hitzones) {
    sever > 0 || blunt > 0 || shot > 0 || fire > 0 || water > 0 || ice > 0 || thunder > 0 || dragon > 0
}

/**
 * 生成目标摘要显示。
 *
 * - 选了怪物部位：返回 "怪物名 - 部位名"
 * - 有自定义值：返回空字符串
 * - 全部为空：返回 null
 */
private fun HitzoneTarget.summary(gameDb: GameDatabase): String? {
    // Monster and part both need to be set to show a label; if only one of them is present, the
    // target is treated as custom values or as empty.
    val monsterName = this.monsterName
    val partName = this.partName
    if (monsterName != null && partName != null) {
        val monster = gameDb.monster(monsterName)
        // Falls back to the raw monster name when the database has no entry or no localized name.
        val displayName = monster?.localizedName ?: monsterName
        return "$displayName - ${gameDb.monsterPartName(partName)}"
    }
    if (hasValues()) {
        // Empty string, not null, marks custom hitzone values, so callers can tell them apart from
        // no target.
        return ""
    }
    return null
}
