/*
 * Pairs a QuriousWeapon with a resolved Weapon so one search result carries both.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.QuriousWeapon
import com.mivono.redgaugerise.model.Weapon

class QuriousWeaponSearchItem(
    val weapon: QuriousWeapon,
    val resolved: Weapon,
)
