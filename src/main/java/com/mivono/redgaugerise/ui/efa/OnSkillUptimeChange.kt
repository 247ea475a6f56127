/*
 * Exposes onSkillUptimeChange as a (Skill, Double) -> Unit callback, handing the skill and its
 * uptime to the view model.
 */
package com.mivono.redgaugerise.ui.efa

import com.mivono.redgaugerise.model.Skill

internal class OnSkillUptimeChange(
    private val viewModel: EFAConfigEditorViewModel,
) : (Skill, Double) -> Unit {
    override fun invoke(skill: Skill, uptime: Double) =
        viewModel.onSkillUptimeChange(skill, uptime)
}
