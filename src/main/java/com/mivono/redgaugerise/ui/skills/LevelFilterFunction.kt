/*
 * Forwards the chosen level filter, which may be null, to the view model's onLevelFilterChange
 * handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class LevelFilterFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<Int?, Unit> {
    override operator fun invoke(it: Int?) {
        `$viewModel`.onLevelFilterChange(it)
    }
}
