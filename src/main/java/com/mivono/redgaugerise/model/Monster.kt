/*
 * Describes a monster with optional sort order, species and note, plus a test of species strings
 * against a fixed set.
 */
package com.mivono.redgaugerise.model

data class Monster(
    val name: String,
    val localizedName: String,
    val sortOrder: Int = 0,
    val species: String = "",
    val fightNote: String = "",
)

/**
 * Matches exact lowercase strings only, so any other value, including an empty species, gives
 * false.
 */
fun String.isWyvernExploitSpecies(): Boolean = when (this) {
    "brute_wyvern", "leviathan", "fanged_wyvern", "flying_wyvern", "piscine_wyvern", "bird_wyvern" -> true
    else -> false
}
