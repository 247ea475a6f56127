/*
 * Holds the state of a skill list screen. At construction it reads skills, decoration levels,
 * rampage data, display names and recommendations from the game database, and restores two saved
 * preferences. It then keeps the favorite names in sync by collecting two repository flows. Most
 * UI actions just copy a new value into the single state flow. The weapon filter and the level
 * toggle also persist their value in a coroutine, and errors and navigation go out as one-shot
 * events on a shared flow with no replay.
 */
package com.mivono.redgaugerise.ui.skills

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.SkillType
import com.mivono.redgaugerise.model.WeaponType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SkillListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gameDb: GameDatabase,
    private val favorites: FavoriteRepository,
    private val appPreferences: AppPreferencesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SkillListUiState())
    val uiState: StateFlow<SkillListUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<SkillListEvent>()
    val events: SharedFlow<SkillListEvent> = _events.asSharedFlow()

    init {
        val allSkills = gameDb.allSkills()
        // Only skills for which decorationLevelForSkill returns non-null get an entry, keyed by
        // skill name. If a name repeats, toMap keeps the later value.
        val jbLevels = allSkills
            .mapNotNull { skill -> gameDb.decorationLevelForSkill(skill.name)?.let { skill.name to it } }
            .toMap()
        val rampageEntries = gameDb.rampageDecorations()

        // "all" means no weapon filter; unknown values fall back to Great Sword
        val savedWeaponType = appPreferences.skillListWeaponType()
        val preselectedWeaponType =
            if (savedWeaponType == "all") null
            else WeaponType.fromRaw(savedWeaponType) ?: WeaponType.GreatSword

        _uiState.update { current ->
            current.copy(
                isLoaded = true,
                skills = allSkills,
                rampageSkills = gameDb.rampageSkills(),
                rampageSkillSlotLevels = rampageEntries.groupBy { it.skill.name }
                    .mapValues { (_, entries) -> entries.minOf { it.slotLevel } },
                rampageDecorationsBySkill = rampageEntries.groupBy { it.skill.name },
                weaponTypeFilter = preselectedWeaponType,
                showLevels = appPreferences.skillDisplayLevels(),
                skillSlotLevels = jbLevels,
                typeDisplayNames = SkillType.entries.associateWith { gameDb.displayName(it) },
                weaponTypeDisplayNames = WeaponType.entries.associateWith { gameDb.displayName(it) },
                recommendedByWeaponType = WeaponType.entries.associateWith { gameDb.recommendedSkills(it) }
            )
        }

        // Each favorites flow is collected in its own coroutine and writes only its own field.
        // Both run until viewModelScope is cancelled.
        viewModelScope.launch {
            favorites.observeFavoriteSkills().collect { names ->
                _uiState.update { it.copy(favoriteNames = names) }
            }
        }
        viewModelScope.launch {
            favorites.observeFavoriteRampageSkills().collect { names ->
                _uiState.update { it.copy(favoriteRampageNames = names) }
            }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onWeaponTypeFilterChange(type: WeaponType?) {
        // The state changes before the write is attempted, so the filter applies at once. A failed
        // write sends an error event but leaves the new filter in place. Null is stored as "all",
        // the same value that init reads back as no filter.
        _uiState.update { it.copy(weaponTypeFilter = type) }
        viewModelScope.launch {
            try {
                appPreferences.setSkillListWeaponType(type?.rawValue ?: "all")
            } catch (e: Throwable) {
                _events.emit(SkillListEvent.ShowError(AppError.from(context, e)))
            }
        }
    }

    fun onModeChange(mode: SkillListMode) {
        _uiState.update { it.copy(mode = mode) }
    }

    fun onTypeFilterChange(type: SkillType?) {
        _uiState.update { it.copy(typeFilter = type) }
    }

    fun onLevelFilterChange(level: Int?) {
        _uiState.update { it.copy(levelFilter = level) }
    }

    fun onShowSkillFavoritesOnly(value: Boolean) {
        _uiState.update { it.copy(showSkillFavoritesOnly = value) }
    }

    fun onShowRampageDecorationOnly(value: Boolean) {
        _uiState.update { it.copy(showRampageDecorationOnly = value) }
    }

    fun onShowRampageFavoritesOnly(value: Boolean) {
        _uiState.update { it.copy(showRampageFavoritesOnly = value) }
    }

    fun onShowLevelsChange(value: Boolean) {
        // The previous value is captured before the update so that a failed write can restore it.
        val previous = _uiState.value.showLevels
        _uiState.update { it.copy(showLevels = value) }
        viewModelScope.launch {
            try {
                // If this write fails, the rollback below only applies while showLevels still
                // equals value. A later toggle that has already changed it is therefore not
                // overwritten.
                appPreferences.setSkillDisplayLevels(value)
            } catch (e: Throwable) {
                // Roll back only if no newer change has happened meanwhile
                _uiState.update { current ->
                    if (current.showLevels == value) current.copy(showLevels = previous) else current
                }
                _events.emit(SkillListEvent.ShowError(AppError.from(context, e)))
            }
        }
    }

    fun onSkillClick(name: String) {
        viewModelScope.launch {
            // emit is a suspend call, so it is launched in a coroutine. With no collector and no
            // replay, the event is dropped.
            _events.emit(SkillListEvent.NavigateToSkill(name))
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The target state is the opposite of current membership, e.g. a name not yet in
            // favoriteNames gives favorite = true. favoriteNames itself changes only when the
            // repository flow collected in init emits again.
            val favorite = name !in _uiState.value.favoriteNames
            try {
                favorites.toggleSkill(name, favorite)
            } catch (e: Throwable) {
                _events.emit(SkillListEvent.ShowError(AppError.from(context, e)))
            }
        }
    }

    fun onRampageFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Mirrors onFavoriteToggle, but checks favoriteRampageNames, so skill and rampage
            // favorites are tracked separately.
            val favorite = name !in _uiState.value.favoriteRampageNames
            try {
                favorites.toggleRampageSkill(name, favorite)
            } catch (e: Throwable) {
                _events.emit(SkillListEvent.ShowError(AppError.from(context, e)))
            }
        }
    }
}
