/*
 * Builds the state for one skill's detail screen, keyed by the "name" navigation argument. The
 * init block fills the state once from the game database, then keeps the favorite flag in step
 * with the favorites flow. Toggling writes the opposite of the current flag, and any failure goes
 * into both the state and a one-shot event.
 */
package com.mivono.redgaugerise.ui.skills

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError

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

class SkillDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val gameDb: GameDatabase,
    private val favorites: FavoriteRepository,
) : ViewModel() {

    /**
     * checkNotNull throws if the "name" argument is missing, so the view model cannot be built
     * without it.
     */
    private val skillName: String = checkNotNull(savedStateHandle["name"])

    private val _uiState = MutableStateFlow(SkillDetailUiState(skillName = skillName))
    val uiState: StateFlow<SkillDetailUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<SkillDetailEvent>()
    val events: SharedFlow<SkillDetailEvent> = _events.asSharedFlow()

    init {
        val skill = gameDb.skill(skillName)
        if (skill != null) {
            _uiState.update {
                it.copy(
                    skill = skill,
                    charms = gameDb.charmsWithSkill(skillName),
                    decorations = gameDb.decorationsWithSkill(skillName),
                    // Armor sorted by set order (unknown sets last), then by part
                    armors = gameDb.armorsWithSkill(skillName)
                        .sortedWith(compareBy({ gameDb.armorSet(it.setName)?.sortOrder ?: Int.MAX_VALUE }, { it.part.ordinal })),
                    setBonuses = gameDb.setBonusesWithSkill(skillName),
                    isLoaded = true,
                )
            }
        } else {
            // An unknown name still sets isLoaded, which ends the loading phase while skill keeps
            // its default.
            _uiState.update { it.copy(isLoaded = true) }
        }

        viewModelScope.launch {
            // After catch handles an error, the flow has ended, so isFavorited stops updating.
            favorites.observeFavoriteSkills()
                .catch { reportError(it) }
                .collect { favs -> _uiState.update { s -> s.copy(isFavorited = skillName in favs) } }
        }
    }

    fun onFavoriteToggle() {
        viewModelScope.launch {
            // The flag changes only when the favorites flow reports back, not here.
            runCatching { favorites.toggleSkill(skillName, !_uiState.value.isFavorited) }
                .onFailure { reportError(it) }
        }
    }

    private suspend fun reportError(t: Throwable) {
        val e = AppError.from(context, t)
        _uiState.update { it.copy(error = e) }
        // This shared flow has no replay or buffer, so an event sent with no collector is lost;
        // the error stays in the state.
        _events.emit(SkillDetailEvent.ShowError(e))
    }
}
