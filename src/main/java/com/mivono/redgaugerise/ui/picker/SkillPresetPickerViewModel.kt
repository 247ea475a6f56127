/*
 * Supplies skill presets for a weapon type straight from the game database and holds no state.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.SkillPreset
import com.mivono.redgaugerise.model.WeaponType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SkillPresetPickerViewModel @Inject constructor(
    private val gameDb: GameDatabase
) : ViewModel() {
    /**
     * A null weapon type gives an empty list without a query.
     */
    fun presets(weaponType: WeaponType?): List<SkillPreset> =
        weaponType?.let { gameDb.skillPresets(it) }.orEmpty()
}
