/*
 * Reports a click on one captured skill by passing its name to the view model's onSkillClick.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillRowPrimaryAction(
    private val `$viewModel`: SkillListViewModel,
    private val `$skill`: Skill,
) : Function0<Unit> {
    override operator fun invoke() {
        `$viewModel`.onSkillClick(`$skill`.name)
    }
}
