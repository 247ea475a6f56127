/*
 * Builds the skill picker's state once, at construction, from the game database. That state holds
 * non-secret skills, their decoration levels, display names per skill type, recommended skills per
 * weapon type and the saved recommendation setting. Favorite names then arrive from a repository
 * flow while the view model lives. User actions update state or call repositories in coroutines,
 * and any failure becomes a ShowError event on a shared flow rather than part of the state.
 */
package com.mivono.redgaugerise.ui.picker

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponType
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
class SkillLevelPickerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val gameDb: GameDatabase,
    private val favorites: FavoriteRepository,
    private val appPreferences: AppPreferencesRepository
) : ViewModel() {

    /**
     * Starts with isLoaded false; init replaces it in one update, so observers see either the
     * default or the fully loaded state.
     */
    private val _uiState = MutableStateFlow(SkillLevelPickerUiState())
    val uiState: StateFlow<SkillLevelPickerUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<SkillLevelPickerEvent>()
    val events: SharedFlow<SkillLevelPickerEvent> = _events.asSharedFlow()

    init {
        val skills = gameDb.allSkills().filter { it.type != SkillType.Secret }
        // Skills without a decoration level are left out of the map.
        val skillLevels = skills.mapNotNull { skill ->
            gameDb.decorationLevelForSkill(skill.name)?.let { skill.name to it }
        }.toMap()
        _uiState.update {
            it.copy(
                skills = skills,
                skillSlotLevels = skillLevels,
                typeDisplayNames = SkillType.entries.associateWith(gameDb::displayName),
                recommendedByWeaponType = WeaponType.entries.associateWith(gameDb::recommendedSkills),
                showRecommended = appPreferences.showRecommendedSkills(),
                isLoaded = true
            )
        }
        // Once catch handles an error the flow completes, so favorite names stop updating for the
        // rest of this view model's life.
        viewModelScope.launch {
            favorites.observeFavoriteSkills()
                .catch { _events.emit(SkillLevelPickerEvent.ShowError(AppError.from(context, it))) }
                .collect { favoriteNames ->
                    _uiState.update { it.copy(favoriteNames = favoriteNames) }
                }
        }
    }

    /**
     * The switch changes on screen before the write; if the write fails, the state keeps the new
     * value and only an error event is sent.
     */
    fun onShowRecommendedChange(value: Boolean) {
        _uiState.update { it.copy(showRecommended = value) }
        viewModelScope.launch {
            runCatching { appPreferences.setShowRecommendedSkills(value) }
                .onFailure { _events.emit(SkillLevelPickerEvent.ShowError(AppError.from(context, it))) }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The requested value is the opposite of the current state, so if "Sword" is absent,
            // toggleSkill("Sword", true) is called; the state itself changes only when the
            // favorites flow emits.
            val isFav = name in _uiState.value.favoriteNames
            runCatching { favorites.toggleSkill(name, !isFav) }
                .onFailure { _events.emit(SkillLevelPickerEvent.ShowError(AppError.from(context, it))) }
        }
    }

}
