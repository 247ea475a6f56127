/*
 * Groups the three arguments of BonusRequirementRow so one row's inputs travel together.
 */
package com.mivono.redgaugerise.ui.components

import com.mivono.redgaugerise.model.Skill

data class BonusRequirementRowData(
    val skill: Skill,
    val activatedLevel: Int,
    val requiredPieceCount: Int,
)
