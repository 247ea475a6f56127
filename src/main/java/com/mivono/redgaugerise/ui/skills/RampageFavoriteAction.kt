/*
 * Binds one rampage skill to the view model's favorite toggle as a no-argument callback, passing
 * the skill's name.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.RampageSkill

internal class RampageFavoriteAction(
    private val viewModel: SkillListViewModel,
    private val skill: RampageSkill,
) : () -> Unit {
    override fun invoke() = viewModel.onRampageFavoriteToggle(skill.name)
}
