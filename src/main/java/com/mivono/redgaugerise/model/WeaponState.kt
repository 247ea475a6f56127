/*
 * Holds one weapon state's modifiers and activation rules; appliesTo checks the phial, then the
 * coating, then the move filter, returning false at the first unmet requirement.
 */
package com.mivono.redgaugerise.model

/**
 * 武器专属状态。
 * 封装物理倍率、攻击加成和属性倍率等修正，以及该状态的启用条件。
 */
data class WeaponState(
    val weaponType: WeaponType,
    val id: String,
    val localizedName: String,
    val rawMultiplier: Double,
    val attackMultiplierBonus: Double,
    val elementMultiplier: Double,
    val requiredPhialType: String?,
    val requiredCoatingType: String?,
    val appliesToAllMoves: Boolean,
    val applicableMoveNames: Set<String>,
) {
    /** 判断指定武器和出招选项是否满足该状态启用条件。 */
    fun appliesTo(weapon: Weapon, move: MotionValueSelection?): Boolean {
        // Skipped when null; otherwise missing switch-axe specials count as a mismatch.
        requiredPhialType?.let { requiredPhialType ->
            if (weapon.specials?.switchAxe?.phialType != requiredPhialType) return false
        }

        requiredCoatingType?.let { requiredCoatingType ->
            val coatings = weapon.specials?.bow?.coatings ?: return false
            if (coatings.isEmpty() || coatings.none { it.type == requiredCoatingType }) return false
        }

        // Null or non-Move selections always pass; the name set filters only named moves.
        return appliesToAllMoves || move !is MotionValueSelection.Move || applicableMoveNames.contains(move.name)
    }
}
