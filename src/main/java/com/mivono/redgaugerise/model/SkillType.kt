/*
 * Skill kinds, whose sortOrder ranks Set first, then Secret, then Equipment in the skill
 * comparators.
 */
package com.mivono.redgaugerise.model

enum class SkillType(val sortOrder: Int) {
    Set(0),
    Secret(1),
    Equipment(2)
}
