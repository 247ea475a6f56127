/*
 * Holds one weapon's stats as an immutable record and derives its best sharpness tier once
 * handicraft is applied; the result is read from a Sharpness rebuilt from the adjusted values.
 */
package com.mivono.redgaugerise.model

/** 一条武器记录。 */
data class Weapon(
    val name: String,
    val localizedName: String,
    val type: WeaponType,
    val sortOrder: Int,
    val rarity: Int,
    val attack: Int,
    val displayAttack: Int,
    val affinity: Int,
    val defenseBonus: Int,
    val element: WeaponElement,
    val elementValue: Int,
    val elementHidden: Boolean = false,
    /** 武器基础锋利度；可为 null。 */
    val sharpness: Sharpness?,
    val handicraft: Sharpness?,
    val slots: List<Int>,
    val rampageSlots: List<Int> = emptyList(),
    val allowsQurious: Boolean = false,
    val allowsCustomUpgrades: Boolean = false,
    val allowsSharpnessMod: Boolean = false,
    val customUpgradeBudget: Int = 0,
    val specials: WeaponSpecials? = null,
) {
    /** 在基础锋利度上按匠加入 50 点（从最高档往下填）后的最高锋利度档位；缺锋利度或匠数据时为 null。 */
    val maxSharpnessTier: SharpnessTier? get() {
        val sh = sharpness ?: return null
        val craft = handicraft ?: return null
        // Works on a copy, so the weapon's own sharpness values stay unchanged.
        val values = sh.values.toMutableList()
        var points = 50
        // Indices 6 down to 0 require both value lists to have at least seven entries. For
        // example, with handicraft 0, 30 and 40 at indices 6, 5 and 4, index 5 gains 30 and index
        // 4 gains the remaining 20.
        for (i in 6 downTo 0) {
            if (points <= 0) break
            val add = minOf(craft.values[i], points)
            values[i] += add
            points -= add
        }
        return Sharpness.fromValues(values).maxTier
    }
}
