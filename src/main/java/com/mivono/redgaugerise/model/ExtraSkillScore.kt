/*
 * Orders skill scores by activated bonus levels first, and uses ordinary levels only to break
 * ties.
 */
package com.mivono.redgaugerise.model

import kotlin.comparisons.compareValuesBy

data class ExtraSkillScore(
    val activatedBonusLevels: Int,
    val ordinaryLevels: Int,
) : Comparable<ExtraSkillScore> {
    companion object {
        val Zero = ExtraSkillScore(0, 0)
    }

    /**
     * Example: (1, 0) outranks (0, 5).
     */
    override fun compareTo(other: ExtraSkillScore): Int =
        compareValuesBy(this, other, ExtraSkillScore::activatedBonusLevels, ExtraSkillScore::ordinaryLevels)
}
