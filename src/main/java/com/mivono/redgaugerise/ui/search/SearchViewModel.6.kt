package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.BuildSearchSeed
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.skillLevelDisplayComparator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * State holder for the search screen.
 */
class SearchViewModel(
    /** Context used to build error messages. */
    private val context: Context,
    private val buildRepository: BuildRepository,
    private val appPreferences: AppPreferencesRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    private var searchJob: Job? = null

    private var searchTimerJob: Job? = null

    private val _uiState = MutableStateFlow(initialState())

    private val _events = MutableSharedFlow<SearchEvent>()

    /** Consumes the pending build search stored in preferences once; no-op when none is pending. */
    fun consumePendingBuildSearch() {
        // Reading returns early when nothing is pending, so the stored value is cleared only when
        // a search was actually waiting.
        val json = appPreferences.pendingBuildSearchJson() ?: return
        // A seed that fails to decode becomes null and is dropped, but the stored value is still
        // cleared, so bad JSON is never retried.
        val seed = runCatching {
            searchPrefsJson.decodeFromString(BuildSearchSeed.serializer(), json)
        }.getOrNull()
        // Clearing runs asynchronously while the seed is applied at once, so the draft updates
        // even if the write fails; a failure only reports an error.
        viewModelScope.launch {
            runCatching { appPreferences.setPendingBuildSearchJson(null) }
                .onFailure { reportError(it) }
        }
        seed?.let { applyBuildSearchSeed(it) }
    }

    /** Overwrites the search draft with a build-search seed. */
    private fun applyBuildSearchSeed(seed: BuildSearchSeed) {
        // Resetting first leaves nothing from the old draft except what the seed overrides or the
        // merge below keeps.
        onResetSearch()

        // Skills unknown to the game data are dropped, and levels are capped at the skill's max,
        // so a seed asking for level 9 of a max-5 skill yields level 5.
        val targets = seed.targetSkillLevels
            .mapNotNull { lvl ->
                val skill = gameDb.skill(lvl.skillName) ?: return@mapNotNull null
                SkillLevel(skill, level = lvl.level.coerceAtMost(skill.maxLevel))
            }
            .sortedWith(skillLevelDisplayComparator)

        // A null weapon type in the seed keeps the current one instead of clearing it.
        _uiState.update { s ->
            s.copy(
                weaponType = seed.weaponType ?: s.weaponType,
                skillLevels = targets,
            )
        }
        seed.weaponType?.let { weapon ->
            viewModelScope.launch {
                runCatching { appPreferences.setPreferredWeaponType(weapon.rawValue) }
                    .onFailure { reportError(it) }
            }
        }

        // Store the seeded draft as the last search.
        persistLastSearch()
    }

    fun onSaveResultAsBuild(loadout: Loadout, name: String) {
        val trimmed = name.trim()
        // Blank or whitespace-only names are ignored without any event.
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            try {
                buildRepository.save(name = trimmed, loadout = loadout)
                _events.emit(SearchEvent.BuildSaved)
            } catch (e: BuildSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(e.name))
            } catch (e: Throwable) {
                // Any other failure is stored in the state and also emitted once, so a collector
                // can show it even after the state changes.
                val err = AppError.from(context, e)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
            }
        }
    }

    override fun onCleared() {
        searchJob?.cancel()
        searchTimerJob?.cancel()
        // The shared handler is cleared so the session store does not keep a reference after this
        // model is gone.
        SearchSessionStore.exclusionHandler = null
        super.onCleared()
    }

    /** Whether the given weapon, augmented weapon, armor or charm is currently excluded. */
    private fun isTargetExcluded(target: ExclusionTarget): Boolean {
        val s = _uiState.value
        return when (target) {
            is ExclusionTarget.Weapon -> target.name in s.excludedWeaponNames
            is ExclusionTarget.AugmentedWeapon ->
                target.id in s.excludedAugmentedWeaponIds
            is ExclusionTarget.Armor -> target.armor in s.excludedArmor
            is ExclusionTarget.Charm -> target.id in s.excludedCharmIds
        }
    }

    private companion object {
        /**
         * Unknown keys are ignored so seeds carrying extra fields still decode.
         */
        private val searchPrefsJson =
            Json { encodeDefaults = true; ignoreUnknownKeys = true }
    }
}

/**
 * One-shot UI events, emitted once through a SharedFlow.
 */
sealed interface SearchEvent {
    data class NameTaken(val name: String) : SearchEvent
    data class ShowError(val error: AppError) : SearchEvent
    data object BuildSaved : SearchEvent
}
