/*
 * Links one skill level to the piece count that activates it.
 */
package com.mivono.redgaugerise.model

data class SetBonusRequirement(
    val skill: Skill,
    val activatedLevel: Int,
    val requiredPieceCount: Int,
)
