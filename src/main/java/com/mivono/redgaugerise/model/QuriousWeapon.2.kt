package com.mivono.redgaugerise.model

/**
 * The five elements here match the set RampageApplyRule.ElementFirstGroup accepts; keep the two
 * lists in step.
 */
fun WeaponElement.isTrueElement(): Boolean =
    when (this) {
        WeaponElement.Fire,
        WeaponElement.Water,
        WeaponElement.Ice,
        WeaponElement.Thunder,
        WeaponElement.Dragon,
        -> true
        else -> false
    }

/**
 * The four statuses here match the set RampageApplyRule.ElementNotEqualMain accepts.
 */
fun WeaponElement.isStatus(): Boolean =
    when (this) {
        WeaponElement.Poison,
        WeaponElement.Sleep,
        WeaponElement.Paralysis,
        WeaponElement.Blast,
        -> true
        else -> false
    }
