/*
 * Passes the boolean it receives, unchanged, to the view model's onShowSkillFavoritesOnly handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class ShowSkillFavoritesFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<Boolean, Unit> {
    override operator fun invoke(show: Boolean) {
        `$viewModel`.onShowSkillFavoritesOnly(show)
    }
}
