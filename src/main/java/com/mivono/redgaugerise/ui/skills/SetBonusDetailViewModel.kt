/*
 * Looks up a set bonus and the armor sets carrying it by the "name" saved-state value, once, while
 * the view model is built.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.ArmorSet
import com.mivono.redgaugerise.model.SetBonus

import javax.inject.Inject

public class SetBonusDetailViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val gameDb: GameDatabase,
) : ViewModel() {
    /**
     * Throws IllegalStateException when "name" is missing.
     */
    private val name: String = savedStateHandle.get<String>("name") ?: error("Required value was null.")

  public val bonus: SetBonus? = gameDb.setBonus(name)

  public val armorSets: List<ArmorSet> = gameDb.armorSetsWithSetBonus(name)

  /**
   * Falls back to the raw name when no bonus matches.
   */
  public val title: String = bonus?.localizedName ?: name
}
