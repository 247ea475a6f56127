/*
 * Binds one skill to the view model's favorite toggle as a no-argument callback, passing its name.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillFavoriteAction(
    private val viewModel: SkillListViewModel,
    private val skill: Skill,
) : () -> Unit {
    override fun invoke() = viewModel.onFavoriteToggle(skill.name)
}
