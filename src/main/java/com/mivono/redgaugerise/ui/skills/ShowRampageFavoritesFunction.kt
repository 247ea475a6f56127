/*
 * Passes the boolean it receives, unchanged, to the view model's onShowRampageFavoritesOnly
 * handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class ShowRampageFavoritesFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<Boolean, Unit> {
    override operator fun invoke(show: Boolean) {
        `$viewModel`.onShowRampageFavoritesOnly(show)
    }
}
