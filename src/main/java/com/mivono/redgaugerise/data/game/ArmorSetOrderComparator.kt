/*
 * Orders armor by the sortOrder of the set named by each piece's setName; pieces whose set is not
 * in the map sort last and tie with each other.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.ArmorSet

private class ArmorSetOrderComparator(
    private val armorSetsByName: Map<String, ArmorSet>,
) : Comparator<Armor> {
    override fun compare(a: Armor, b: Armor): Int {
        val sortA = armorSetsByName[a.setName]?.sortOrder ?: Int.MAX_VALUE
        val sortB = armorSetsByName[b.setName]?.sortOrder ?: Int.MAX_VALUE
        return compareValues(sortA, sortB)
    }
}
