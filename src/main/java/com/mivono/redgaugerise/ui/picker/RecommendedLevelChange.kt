/*
 * Forwards a boolean change to the view model's show-recommended handler, so it can be passed as a
 * callback.
 */
package com.mivono.redgaugerise.ui.picker

class RecommendedLevelChange(
    private val receiver: SkillLevelPickerViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) =
        receiver.onShowRecommendedChange(value)
}
