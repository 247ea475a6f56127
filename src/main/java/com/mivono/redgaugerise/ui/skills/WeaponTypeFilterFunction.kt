/*
 * Forwards the selected weapon type, which may be null, to the view model's
 * onWeaponTypeFilterChange handler.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.WeaponType

internal class WeaponTypeFilterFunction(
    private val `$viewModel`: SkillListViewModel,
) : Function1<WeaponType?, Unit> {
    override operator fun invoke(type: WeaponType?) {
        `$viewModel`.onWeaponTypeFilterChange(type)
    }
}
