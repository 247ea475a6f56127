/*
 * Forwards each show-levels boolean unchanged to the view model's onShowLevelsChange handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class ShowLevelsChangeFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<Boolean, Unit> {
    override operator fun invoke(show: Boolean) {
        `$viewModel`.onShowLevelsChange(show)
    }
}
