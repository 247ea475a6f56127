/*
 * Looks up the sources of one material, named by the "itemName" navigation argument, synchronously
 * when the view model is built. It exposes the result as a read-only state flow. Quest ranks and
 * hunting kinds are passed to the database for their display names, so the screen needs no
 * database access of its own.
 */
package com.mivono.redgaugerise.ui.materials

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.model.HuntingKind
import com.mivono.redgaugerise.model.QuestRank
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MaterialDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Required argument; a missing key throws IllegalStateException during construction.
     */
    private val itemName: String = checkNotNull(savedStateHandle["itemName"])

    private val _uiState = MutableStateFlow(MaterialDetailUiState(sources = gameDb.materialSources(itemName)))
    val uiState: StateFlow<MaterialDetailUiState> = _uiState.asStateFlow()

    /**
     * Both overloads delegate directly to the database, resolving each enum-like value to its
     * display text.
     */
    fun displayName(rank: QuestRank): String = gameDb.displayName(rank)
    fun displayName(kind: HuntingKind): String = gameDb.displayName(kind)
}
