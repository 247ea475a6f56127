/*
 * Groups the text formatters that weaponProperties uses for terms, levels, capacities and lists.
 */
package com.mivono.redgaugerise.ui.inventory

data class WeaponPropertyFormat(
    val term: (String) -> String,
    val level: (Int?) -> String,
    val capacity: (Int?) -> String,
    val list: (List<String>) -> String,
)
