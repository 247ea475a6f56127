/*
 * Defines a JSON-serializable tree of effects. Leaf nodes carry a number, and each wrapper node
 * holds exactly one inner effect that applies only when its condition holds, so wrappers can nest
 * to any depth. Each node is written as an object whose "kind" field holds its SerialName, and
 * that field selects the subtype when decoding.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * 效应树节点。序列化时以 "kind" 字段区分具体节点类型。
 */
@OptIn(ExperimentalSerializationApi::class)
@JsonClassDiscriminator("kind")
@Serializable
sealed interface EFAEffect {
    // —— 数值叶子 ——
    @Serializable @SerialName("attackFlat") data class AttackFlat(val value: Int) : EFAEffect
    /** weaponTypeValues：按武器类型键给出的取值，缺省为空 */
    @Serializable @SerialName("attackMultiplier") data class AttackMultiplier(
        val value: Double,
        val weaponTypeValues: Map<String, Double> = emptyMap(),
    ) : EFAEffect
    /**
     * Int leaves such as Affinity and ElementFlat decode only whole JSON numbers, so a fractional
     * value like 1.5 makes decoding fail. Double leaves accept either kind of number.
     */
    @Serializable @SerialName("affinity") data class Affinity(val value: Int) : EFAEffect
    @Serializable @SerialName("critMultiplierBonus") data class CritMultiplierBonus(val value: Double) : EFAEffect
    @Serializable @SerialName("postTruncMultiplier") data class PostTruncMultiplier(val value: Double) : EFAEffect
    @Serializable @SerialName("elementMultiplier") data class ElementMultiplier(val value: Double) : EFAEffect
    @Serializable @SerialName("critElementMultiplier") data class CritElementMultiplier(val value: Double) : EFAEffect
    @Serializable @SerialName("elementFlat") data class ElementFlat(val value: Int) : EFAEffect

    /** perCart：按键给出的倍率表 */
    @Serializable @SerialName("fortify") data class Fortify(val perCart: Map<String, Double>) : EFAEffect

    // —— 条件包装：满足条件时适用内部 effect ——
    /** 肉质不低于 min 时生效 */
    @Serializable @SerialName("onRawHitzone") data class OnRawHitzone(val min: Int, val effect: EFAEffect) : EFAEffect
    /** 属性肉质不低于 min 时生效 */
    @Serializable @SerialName("onElementHitzone") data class OnElementHitzone(val min: Int, val effect: EFAEffect) : EFAEffect
    /**
     * This wrapper and OnWounded store no condition data of their own, only the inner effect, so
     * whatever decides whether they apply must come from outside the node.
     */
    @Serializable @SerialName("onNoActiveElement") data class OnNoActiveElement(val effect: EFAEffect) : EFAEffect
    @Serializable @SerialName("onWeaponElement") data class OnWeaponElement(val element: WeaponElement, val effect: EFAEffect) : EFAEffect
    @Serializable @SerialName("onSpecies") data class OnSpecies(val species: RampageSpeciesCondition, val effect: EFAEffect) : EFAEffect
    @Serializable @SerialName("onWounded") data class OnWounded(val effect: EFAEffect) : EFAEffect

    /**
     * Conditional has no condition field, so its JSON has just "kind" and "effect", for example
     * {"kind":"conditional","effect":{"kind":"affinity","value":10}}.
     */
    @Serializable @SerialName("conditional") data class Conditional(val effect: EFAEffect) : EFAEffect
}
