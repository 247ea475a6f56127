package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Search
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class SearchViewModel(
    private val context: Context,
    private val engine: SearchEngine
) : ViewModel() {
    private companion object {
        /**
         * Unknown keys are ignored so saved searches with extra fields still decode. Defaults are
         * written out so every field is stored explicitly.
         */
        private val SearchPrefsJson = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()
    private val _events = MutableSharedFlow<SearchEvent>()
    val events: SharedFlow<SearchEvent> = _events.asSharedFlow()

    /**
     * Read from the engine's shouldStop callback, which may run off the main thread.
     */
    private var stopRequested = AtomicBoolean(false)

    private var searchJob: Job? = null
    private var searchTimerJob: Job? = null
    private var pendingManualWeaponLockIds: List<String>? = null
    private var pendingManualCharmNames: List<String>? = null
    fun onEFAConfigChange(id: UUID?) {
        _uiState.update { it.copy(selectedEFAConfigId = id) }
    }

    fun onResetSearch() {
        // Exclusions are pushed to the session as well, so the reset clears them there too.
        _uiState.update { asNewSearchDocument(it) }
        pushExclusionsToSession()
        persistLastSearch()
    }

    fun onDeleteTargetSkill(skillName: String) {
        _uiState.update { state ->
            state.copy(targetSkillLevels = state.targetSkillLevels.filterNot { it.skill.name == skillName })
        }
        persistLastSearch()
    }

    fun onDeleteTargetRampageSkill(skillName: String) {
        _uiState.update { state ->
            state.copy(targetRampageSkills = state.targetRampageSkills.filterNot { it.name == skillName })
        }
        persistLastSearch()
    }

    /** Resolve saved manual weapon lock ids once [uiState] has inventory. */
    fun applyManualWeaponLockIds(ids: List<String>) {
        val inv = _uiState.value.inventory
        if (inv == null) {
            // Held until inventory arrives. A later call replaces any earlier pending list.
            pendingManualWeaponLockIds = ids
            return
        }
        val byId = inv.weapons.associateBy { it.id }
        // Ids with no matching weapon in the inventory are dropped silently.
        onManualWeaponLocksChange(ids.mapNotNull { byId[it] })
        pendingManualWeaponLockIds = null
    }

    fun applyManualCharmNames(names: List<String>) {
        val inv = _uiState.value.inventory
        if (inv == null) {
            pendingManualCharmNames = names
            return
        }
        // Charms are matched by name. If names repeat, the last charm with that name wins.
        val byName = inv.charms.associateBy { it.name }
        onManualCharmLocksChange(names.mapNotNull { byName[it] })
        pendingManualCharmNames = null
    }


    fun onStartSearch() {
        if (_uiState.value.isSearching) return
        val s = _uiState.value
        // No search starts until inventory is loaded.
        val inv = s.inventory ?: return
        // An id with no matching config gives null, which runs the search with EFA disabled.
        val efaConfig = s.selectedEFAConfigId?.let { id -> s.efaConfigs.find { it.id == id } }
        val search = Search(
            weaponType = s.weaponType,
            targetSkillLevels = s.targetSkillLevels,
            targetRampageSkills = s.targetRampageSkills,
            resistanceRequirements = s.resistanceRequirements,
            manualWeaponLocks = s.manualWeaponLocks,
            manualArmorLocks = s.manualArmorLocks,
            manualCharmLocks = s.manualCharmLocks,
            excludedWeaponNames = s.excludedWeaponNames,
            excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds,
            excludedArmor = s.excludedArmor,
            excludedCharmIds = s.excludedCharmIds,
            emptySlotRequirements = s.emptySlotRequirements,
            resultLimit = s.resultLimit,
            gender = s.gender
        )
        // Cleared before launching so a stop flag left by an earlier search cannot end this one at
        // once.
        stopRequested.set(false)
        _uiState.update { it.copy(isSearching = true, isStoppingSearch = false, searchElapsedSeconds = 0, resultCount = 0, searchResults = emptyList()) }
        searchJob?.cancel()
        searchTimerJob?.cancel()
        // Counts up by one per second until cancelled. It is reset to 0 above.
        searchTimerJob = viewModelScope.launch {
            while (true) {
                delay(1000)
                _uiState.update { it.copy(searchElapsedSeconds = it.searchElapsedSeconds + 1) }
            }
        }
        searchJob = viewModelScope.launch {
            try {
                val results = engine.search(
                    search = search,
                    inventory = inv,
                    hasEFAConfig = efaConfig != null,
                    onProgress = { count -> _uiState.update { it.copy(resultCount = count) } },
                    shouldStop = { stopRequested.get() }
                )
                // The session store gets the results and exclusions before the UI state leaves
                // searching.
                SearchSessionStore.update(results, search.targetSkillLevels, efaConfig, _uiState.value.currentSearchName)
                pushExclusionsToSession()
                finishSearch(results, null)
                _events.emit(SearchEvent.SearchComplete(results.size))
            } catch (e: CancellationException) {
                finishSearch(null, null)
                _events.emit(SearchEvent.SearchCancelled)
                throw e
            } catch (t: Throwable) {
                val error = AppError.from(context, t)
                finishSearch(null, error)
                _events.emit(SearchEvent.ShowError(error))
            }
        }
    }

    fun onCancelSearch() {
        // Repeated cancel taps, or a cancel with no search running, do nothing.
        if (!_uiState.value.isSearching || _uiState.value.isStoppingSearch) return
        _uiState.update { it.copy(isStoppingSearch = true) }
        // Stopping is cooperative. The engine polls shouldStop and returns whatever it has, so the
        // normal completion path runs with partial results.
        stopRequested.set(true)
    }

}
