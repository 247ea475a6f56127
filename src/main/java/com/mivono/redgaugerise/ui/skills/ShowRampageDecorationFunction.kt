/*
 * Passes the boolean it receives, unchanged, to the view model's onShowRampageDecorationOnly
 * handler.
 */
package com.mivono.redgaugerise.ui.skills

internal class ShowRampageDecorationFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<Boolean, Unit> {
    override operator fun invoke(show: Boolean) {
        `$viewModel`.onShowRampageDecorationOnly(show)
    }
}
