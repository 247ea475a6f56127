/*
 * Selects which of two modes, Skills or Rampage, a skill list is in.
 */
package com.mivono.redgaugerise.ui.skills

enum class SkillListMode {
    Skills,
    Rampage,
}
