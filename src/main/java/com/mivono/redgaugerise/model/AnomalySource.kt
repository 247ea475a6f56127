/*
 * Holds a monster's localized name with a minimum level and a chance value.
 */
package com.mivono.redgaugerise.model

data class AnomalySource(
    val monsterLocalizedName: String,
    val minLevel: Int,
    val chance: Int,
)
