/*
 * Does the same as the primary action: it passes the captured skill's name to onSkillClick.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillRowSecondaryAction(
    private val `$viewModel`: SkillListViewModel,
    private val `$skill`: Skill,
) : Function0<Unit> {
    override operator fun invoke() {
        `$viewModel`.onSkillClick(`$skill`.name)
    }
}
