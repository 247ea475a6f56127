/*
 * Holds a decoration's display data and the RampageSkill it carries.
 */
package com.mivono.redgaugerise.model

data class RampageDecoration(
    val name: String,
    val localizedName: String,
    val slotLevel: Int,
    val sortOrder: Int,
    val rarity: Int = 0,
    val skill: RampageSkill,
) {
    /**
     * Identity is the name alone, so copies with different slotLevel or skill are equal and
     * collapse in sets.
     */
    override fun equals(other: Any?): Boolean = other is RampageDecoration && other.name == name

    override fun hashCode(): Int = name.hashCode()
}
