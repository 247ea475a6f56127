/*
 * Defines seven sharpness tiers, each with a serialized string and multipliers for raw and element
 * damage; index exposes the position in entries and fromRaw maps a string back to a tier.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 斩味的 7 档颜色。
 *
 * @property rawValue 数据层原始值，也是序列化名
 * @property rawMultiplier 物理伤害倍率
 * @property elementMultiplier 属性伤害倍率
 */
@Serializable
enum class SharpnessTier(
    val rawValue: String,
    val rawMultiplier: Double,
    val elementMultiplier: Double,
) {
    /**
     * Red has index 0, and both multipliers rise with each later entry, so entries order runs from
     * weakest to strongest.
     */
    @SerialName("red")
    Red("red", rawMultiplier = 0.50, elementMultiplier = 0.25),

    @SerialName("orange")
    Orange("orange", rawMultiplier = 0.75, elementMultiplier = 0.50),

    @SerialName("yellow")
    Yellow("yellow", rawMultiplier = 1.00, elementMultiplier = 0.75),

    /**
     * Green is the first tier with an element multiplier of 1.00; raw already reaches 1.00 at
     * Yellow.
     */
    @SerialName("green")
    Green("green", rawMultiplier = 1.05, elementMultiplier = 1.00),

    @SerialName("blue")
    Blue("blue", rawMultiplier = 1.20, elementMultiplier = 1.0625),

    @SerialName("white")
    White("white", rawMultiplier = 1.32, elementMultiplier = 1.15),

    @SerialName("purple")
    Purple("purple", rawMultiplier = 1.39, elementMultiplier = 1.25);

    /** 在 `entries` 中的位序。 */
    val index: Int get() = ordinal

    /**
     * fromRaw scans entries and compares the exact case-sensitive string, so "Red" returns null
     * while "red" returns Red.
     */
    companion object {
        /** 按原始值查找档位，找不到时返回 null。 */
        fun fromRaw(value: String): SharpnessTier? = entries.firstOrNull { it.rawValue == value }
    }
}
