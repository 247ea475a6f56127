/*
 * Binds one skill to a no-argument callback that asks the view model to toggle that skill's
 * favorite status by its name.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.Skill

class FavoriteToggleAction(
    private val viewModel: SkillLevelPickerViewModel,
    private val skill: Skill,
) : () -> Unit {
    override fun invoke() = viewModel.onFavoriteToggle(skill.name)
}
