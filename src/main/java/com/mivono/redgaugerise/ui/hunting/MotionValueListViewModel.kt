/*
 * Reads the chosen weapon type from the saved navigation state, then gets that weapon's display
 * name and move list from GameDatabase once, when the view model is built.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.navigation.Route

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/** 一把武器的全部出招。数据取自 [GameDatabase.motionValues]。 */
@HiltViewModel
class MotionValueListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    gameDb: GameDatabase,
) : ViewModel() {

    /**
     * If the "weaponType" entry is missing, or fromRaw gives null for it, the screen falls back to
     * GreatSword instead of failing.
     */
    val weaponType: WeaponType = savedStateHandle.get<String>("weaponType")?.let(WeaponType::fromRaw) ?: WeaponType.GreatSword
    val title = gameDb.displayName(weaponType)
    val moves: List<MotionValue> = gameDb.motionValues(weaponType)
}
