/*
 * Adds two checks on an EFAEffect: whether a Conditional sits anywhere inside its chain of
 * wrapping effects, and whether it is a Fortify.
 */
@file:JvmName("EFAEffectKt")

package com.mivono.redgaugerise.model

/**
 * Recurses into the inner effect of each listed wrapper, so OnSpecies(OnWounded(Conditional))
 * gives true; any other variant stops with false.
 */
val EFAEffect.containsConditional: Boolean
    get() = when (this) {
        is EFAEffect.Conditional -> true
        is EFAEffect.OnWeaponElement -> effect.containsConditional
        is EFAEffect.OnNoActiveElement -> effect.containsConditional
        is EFAEffect.OnRawHitzone -> effect.containsConditional
        is EFAEffect.OnElementHitzone -> effect.containsConditional
        is EFAEffect.OnSpecies -> effect.containsConditional
        is EFAEffect.OnWounded -> effect.containsConditional
        else -> false
    }

val EFAEffect.isFortify: Boolean
    get() = this is EFAEffect.Fortify
