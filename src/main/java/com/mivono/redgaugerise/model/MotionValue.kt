/*
 * Immutable data for one weapon move's motion value, with optional element, status and
 * weapon-state settings.
 */
package com.mivono.redgaugerise.model

data class MotionValue(
    val weaponType: WeaponType,
    val name: String,
    val localizedName: String = name,
    val damageType: DamageType,
    val motionValue: Int,
    val elementModifier: Double = 1.0,
    val statusModifier: Double = 1.0,
    val requiredWeaponStateId: String? = null,
    val ignoresWeaponStateRaw: Boolean = false,
    val ignoresWeaponStateElement: Boolean = false,
)
