/*
 * Provides the display name of the Protective Polish skill to the sharpness picker, looked up once
 * in the game database when the view model is built.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.lifecycle.ViewModel

import com.mivono.redgaugerise.data.game.GameDatabase

import javax.inject.Inject

class SharpnessPickerViewModel
    @Inject
    constructor(
        private val gameDb: GameDatabase,
    ) : ViewModel() {
        private companion object {
            const val PROTECTIVE_POLISH = "Protective Polish"
        }

        // Falls back to the constant lookup name whenever this chain yields null.
        val protectivePolishName: String =
            gameDb.skill(PROTECTIVE_POLISH)?.localizedName
                ?: PROTECTIVE_POLISH
    }
