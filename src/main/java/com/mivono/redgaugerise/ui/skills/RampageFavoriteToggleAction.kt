/*
 * A no-argument callback that toggles the favorite state of one captured rampage skill by passing
 * its name to the view model.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.RampageSkill

internal class RampageFavoriteToggleAction(
    private val `$viewModel`: SkillListViewModel,
    private val `$skill`: RampageSkill,
) : Function0<Unit> {
    override operator fun invoke() {
        `$viewModel`.onRampageFavoriteToggle(`$skill`.name)
    }
}
