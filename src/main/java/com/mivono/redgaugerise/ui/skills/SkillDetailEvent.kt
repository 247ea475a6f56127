/*
 * Skill detail screen events; the single case carries an AppError to display.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.AppError

public sealed interface SkillDetailEvent {
  public data class ShowError(
    public val error: AppError,
  ) : SkillDetailEvent
}
