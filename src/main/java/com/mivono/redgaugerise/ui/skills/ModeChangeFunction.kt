/*
 * Passes each selected SkillListMode straight to the view model's onModeChange handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class ModeChangeFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<SkillListMode, Unit> {
    override operator fun invoke(it: SkillListMode) {
        `$viewModel`.onModeChange(it)
    }
}
