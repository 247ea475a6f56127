/*
 * Toggles the favorite state of one captured skill by passing its name to onFavoriteToggle.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.Skill

internal class SkillRowFavoriteAction(
    private val `$viewModel`: SkillListViewModel,
    private val `$skill`: Skill,
) : Function0<Unit> {
    override operator fun invoke() {
        `$viewModel`.onFavoriteToggle(`$skill`.name)
    }
}
