/*
 * Describes where hitzone values come from, either a named monster part or directly entered
 * integers, as a sealed type whose JSON "type" field selects "monster" or "custom" on decode; any
 * custom value missing from the JSON decodes as 0.
 */
package com.mivono.redgaugerise.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * 弱点来源——可以是某只怪物的部位，也可以是自定义直填。
 * JSON 中用 "type" 区分子类型。
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface HitzoneSource {

    /**
     * 选自某只怪物的指定部位。
     * @param monsterName 怪物名
     * @param partName 部位名
     */
    @Serializable
    @SerialName("monster")
    data class Monster(
        val monsterName: String,
        val partName: String,
    ) : HitzoneSource

    /**
     * 自定义弱点值（直接填整数）。
     */
    @Serializable
    @SerialName("custom")
    data class Custom(
        val sever: Int = 0,
        val blunt: Int = 0,
        val shot: Int = 0,
        val fire: Int = 0,
        val water: Int = 0,
        val ice: Int = 0,
        val thunder: Int = 0,
        val dragon: Int = 0,
        val stun: Int = 0,
    ) : HitzoneSource {
        /**
         * Arguments go to Hitzones by position, so this order must match its parameter order or
         * values land in the wrong damage type.
         */
        fun toHitzones() = Hitzones(sever, blunt, shot, fire, water, ice, thunder, dragon, stun)
    }
}
