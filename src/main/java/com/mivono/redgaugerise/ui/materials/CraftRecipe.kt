/*
 * One way to craft an item: an optional weapon craft kind, a zenny cost, an optional parent weapon
 * and category cost, and the materials it needs.
 */
package com.mivono.redgaugerise.ui.materials

import com.mivono.redgaugerise.model.CategoryCost
import com.mivono.redgaugerise.model.MaterialQuantity
import com.mivono.redgaugerise.model.Weapon
import com.mivono.redgaugerise.model.WeaponCraftKind

data class CraftRecipe(
    val header: WeaponCraftKind?,
    val zenny: Int,
    val parent: Weapon?,
    val category: CategoryCost?,
    val materials: List<MaterialQuantity>,
)
