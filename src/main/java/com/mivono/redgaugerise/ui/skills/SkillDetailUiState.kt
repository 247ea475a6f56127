/*
 * Holds what the skill detail screen renders: the skill, charm, decoration, armor and set bonus
 * lists, the favorite flag, the load flag and any error.
 */
package com.mivono.redgaugerise.ui.skills

import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Armor
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.Decoration
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.model.Skill

/**
 * The defaults give the state before loading: a blank name, no skill, empty lists, isLoaded false
 * and no error.
 */
public data class SkillDetailUiState(
  public val skillName: String = "",
  public val skill: Skill? = null,
  public val charms: List<Charm> = emptyList(),
  public val decorations: List<Decoration> = emptyList(),
  public val armors: List<Armor> = emptyList(),
  public val setBonuses: List<SetBonus> = emptyList(),
  public val isFavorited: Boolean = false,
  public val isLoaded: Boolean = false,
  public val error: AppError? = null,
)
