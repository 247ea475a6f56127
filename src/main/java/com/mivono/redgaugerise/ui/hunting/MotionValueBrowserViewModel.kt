/*
 * Keeps the selected weapon type as Compose state, starting at GreatSword. Calling select updates
 * that state, and the next read of moves returns that type's list from the game database.
 */
package com.mivono.redgaugerise.ui.hunting

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.WeaponType

import javax.inject.Inject

/** Drives the weapon-type picker and the selected weapon's move list. */
class MotionValueBrowserViewModel @Inject constructor(
    private val gameDb: GameDatabase
) : ViewModel() {

    /**
     * The setter is private, so outside code can change this only through select.
     */
    var weaponType by mutableStateOf(WeaponType.GreatSword)
        private set

    val weaponTypes: List<WeaponType> = WeaponType.entries

    fun select(type: WeaponType) {
        weaponType = type
    }

    fun displayName(type: WeaponType): String = gameDb.displayName(type)

    /**
     * Computed on every access and never cached, so each read calls gameDb again for the current
     * weaponType.
     */
    val moves: List<MotionValue> get() = gameDb.motionValues(weaponType)
}
