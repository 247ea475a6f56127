/*
 * Behaves like FavoriteToggleAction: invoking it passes the captured skill's name to the view
 * model's favorite toggle.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill

class FavoriteToggleAlt(
    private val viewModel: SkillLevelPickerViewModel,
    private val skill: Skill,
) : () -> Unit {
    override fun invoke() =
        viewModel.onFavoriteToggle(skill.name)
}
