/*
 * Holds the state for a screen that picks rampage skills. The skill list and each skill's smallest
 * slot level are computed once, at construction, from the game database. Favorite names arrive as
 * a stream from the favorites repository and are merged into the same state flow. Toggling a
 * favorite writes through the repository, and the shown favorites change only when that stream
 * emits again. Failures from either path go through reportError, which stores the error in state
 * and also sends a one-shot event.
 */
package com.mivono.redgaugerise.ui.picker

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.RampageDecoration

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RampageSkillPickerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val favorites: FavoriteRepository,
    gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Read once. Both derived fields below come from this list, so a skill with no decoration
     * never reaches the UI.
     */
    private val decorations: List<RampageDecoration> = gameDb.rampageDecorations()

    /**
     * Skills and decorations are matched by name. For example, decorations for one skill at slot
     * levels 2 and 1 give that skill an entry of 1.
     */
    private val _uiState = MutableStateFlow(
        RampageSkillPickerUiState(
            // Only skills that some decoration can provide
            skills = gameDb.rampageSkills().filter { skill ->
                decorations.any { it.skill.name == skill.name }
            },
            // Smallest slot level among the decorations of each skill
            skillSlotLevels = decorations
                .groupBy { it.skill.name }
                .mapValues { (_, group) -> group.minOf { it.slotLevel } },
            isLoading = false,
        ),
    )
    val uiState: StateFlow<RampageSkillPickerUiState> = _uiState.asStateFlow()

    /**
     * There is no replay, so an error emitted while nothing is collecting is not delivered later.
     */
    private val _events = MutableSharedFlow<RampageSkillPickerEvent>()
    val events: SharedFlow<RampageSkillPickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // catch handles only upstream failures, and the collection ends after one, so later
            // favorite changes are no longer reflected.
            favorites.observeFavoriteRampageSkills()
                .catch { e -> reportError(e) }
                .collect { names -> _uiState.update { it.copy(favoriteNames = names) } }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Whether to add or remove is decided from the last favorites the stream delivered,
            // not by asking the repository.
            val add = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleRampageSkill(name, add) }
                .onFailure { e -> reportError(e) }
        }
    }

    private suspend fun reportError(t: Throwable) {
        val err = AppError.from(context, t)
        _uiState.update { it.copy(isLoading = false, error = err) }
        _events.emit(RampageSkillPickerEvent.ShowError(err))
    }
}
