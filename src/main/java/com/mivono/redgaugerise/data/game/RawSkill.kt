/*
 * Plain record of a skill's name, sortOrder and maxLevel.
 */
package com.mivono.redgaugerise.data.game

private data class RawSkill(
    val name: String,
    val sortOrder: Int,
    val maxLevel: Int,
)
