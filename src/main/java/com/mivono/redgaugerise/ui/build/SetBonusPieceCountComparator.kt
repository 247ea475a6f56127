/*
 * Sorts set bonus requirements by requiredPieceCount in ascending order, so a 2-piece requirement
 * comes before a 4-piece one.
 */
package com.mivono.redgaugerise.ui.build

import com.mivono.redgaugerise.model.SetBonusRequirement

private class SetBonusPieceCountComparator : Comparator<SetBonusRequirement> {
    override fun compare(a: SetBonusRequirement, b: SetBonusRequirement): Int =
        compareValues(a.requiredPieceCount, b.requiredPieceCount)
}
