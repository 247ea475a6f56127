/*
 * Forwards the selected skill type, or null, to the view model's onTypeFilterChange handler.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.SkillType

internal class TypeFilterFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<SkillType?, Unit> {
    override operator fun invoke(it: SkillType?) {
        `$viewModel`.onTypeFilterChange(it)
    }
}
