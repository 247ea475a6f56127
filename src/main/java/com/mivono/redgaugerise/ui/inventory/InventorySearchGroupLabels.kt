/*
 * Holds the heading text for each of the seven inventory search groups.
 */
package com.mivono.redgaugerise.ui.inventory

data class InventorySearchGroupLabels(
    val weapons: String,
    val armorSets: String,
    val charms: String,
    val decorations: String,
    val rampageDecorations: String,
    val quriousWeapons: String,
    val quriousArmors: String
)
