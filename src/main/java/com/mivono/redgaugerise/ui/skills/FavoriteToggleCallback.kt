/*
 * Exposes the view model's favorite toggle as a plain no-argument callback.
 */
package com.mivono.redgaugerise.ui.skills

private class FavoriteToggleCallback(
  private val receiver: SkillDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
      receiver.onFavoriteToggle()
    }
}
