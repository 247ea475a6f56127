/*
 * One-shot actions from the skill list: open a skill by name, or show an error.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.AppError

sealed interface SkillListEvent {
    data class NavigateToSkill(val name: String) : SkillListEvent
    data class ShowError(val error: AppError) : SkillListEvent
}
