package com.mivono.redgaugerise.ui.efa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the weapon move picker. The weapon type comes from the navigation route and falls back
 * to [WeaponType.GreatSword] when it is missing or unknown.
 */
@HiltViewModel
class MotionValuePickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gameDb: GameDatabase,
) : ViewModel() {
    /**
     * A missing route value becomes an empty string, which is passed to fromRaw; when fromRaw
     * returns null the picker shows GreatSword moves.
     */
    val weaponType: WeaponType =
        WeaponType.fromRaw(savedStateHandle.toRoute<Route.MotionValueMovePicker>().weaponType ?: "")
            ?: WeaponType.GreatSword

    /**
     * Takes the type as a parameter, so callers may list moves for a type other than weaponType.
     */
    fun moves(type: WeaponType): List<MotionValue> = gameDb.motionValues(type)
}
