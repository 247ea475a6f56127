/*
 * Names a set bonus with its localized label and the requirements that activate it.
 */
package com.mivono.redgaugerise.model

data class SetBonus(
    val name: String,
    val localizedName: String,
    val requirements: List<SetBonusRequirement>,
) {
    companion object
}
