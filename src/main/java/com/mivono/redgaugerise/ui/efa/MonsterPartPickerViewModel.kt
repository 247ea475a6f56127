package com.mivono.redgaugerise.ui.efa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.Monster
import com.mivono.redgaugerise.model.MonsterHitzone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the monster part picker. Reads monsters and hitzones straight from the [GameDatabase].
 *
 * The monster list and the physical/element hitzone thresholds are loaded once, when the
 * view model is created.
 */
@HiltViewModel
class MonsterPartPickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gameDb: GameDatabase,
) : ViewModel() {
    /**
     * Read once at construction; later changes in the database are not seen by this view model.
     */
    val monsters: List<Monster> = gameDb.allMonsters()

    /**
     * Both thresholds are fixed for the view model's life, like the monster list.
     */
    val physicalHitzoneThreshold: Int = gameDb.physicalHitzoneThreshold()

    val elementHitzoneThreshold: Int = gameDb.elementHitzoneThreshold()

    /**
     * Returns null when no monster has this name.
     */
    fun monster(name: String): Monster? = gameDb.monster(name)

    fun hitzones(monsterName: String): List<MonsterHitzone> = gameDb.monsterHitzones(monsterName)
}
