/*
 * Orders recommended weapon skills ascending by their own sortOrder; skills with equal sortOrder
 * compare as equal.
 */
package com.mivono.redgaugerise.data.game

import com.mivono.redgaugerise.model.WeaponRecommendedSkill

private class RecommendedSkillSortOrderComparator : Comparator<WeaponRecommendedSkill> {
    override fun compare(a: WeaponRecommendedSkill, b: WeaponRecommendedSkill): Int =
        compareValues(a.sortOrder, b.sortOrder)
}
