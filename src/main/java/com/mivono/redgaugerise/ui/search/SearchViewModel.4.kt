package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.repository.SearchSaveError
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.Search
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    private val context: Context,
    private val searchRepository: SearchRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())

    private val _events = MutableSharedFlow<SearchEvent>()

    private var stopRequested = AtomicBoolean(false)
    private var searchTimerJob: Job? = null

    private fun finishSearch(results: List<Loadout>?, error: AppError?) {
        // Cancelling the timer first keeps it from updating state after the search is marked
        // finished.
        searchTimerJob?.cancel()
        searchTimerJob = null
        stopRequested.set(false)
        // A null argument keeps the previous value, so finishing without results leaves the last
        // result list shown and finishing without an error keeps any earlier error.
        _uiState.update {
            it.copy(
                isSearching = false,
                isStopping = false,
                results = results ?: it.results,
                error = error ?: it.error,
            )
        }
    }

    fun onSaveCurrent(name: String, replaceExisting: Boolean = false, saveAs: Boolean = false) {
        // Surrounding whitespace is dropped before lookup and save, so blank names are ignored and
        // padded names match existing ones.
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        // The state is read once here, so the saved search and the current id reflect the screen
        // at the moment of the call, not any edits made while the save coroutine runs.
        val state = _uiState.value
        val search = Search(
            weaponType = state.weaponType,
            targetSkillLevels = state.targetSkillLevels,
            targetRampageSkills = state.targetRampageSkills,
            resistanceRequirements = state.resistanceRequirements,
            manualWeaponLocks = state.manualWeaponLocks,
            manualArmorLocks = state.manualArmorLocks,
            manualCharmLocks = state.manualCharmLocks,
            excludedWeaponNames = state.excludedWeaponNames,
            excludedAugmentedWeaponIds = state.excludedAugmentedWeaponIds,
            excludedArmor = state.excludedArmor,
            excludedCharmIds = state.excludedCharmIds,
            emptySlotRequirements = state.emptySlotRequirements,
            resultLimit = state.resultLimit,
            gender = state.gender,
        )
        _uiState.update { it.copy(isLoadingSearch = true) }
        viewModelScope.launch {
            try {
                val existing = searchRepository.findByName(trimmed)
                // A same-name match without replaceExisting stops the save and only reports the
                // clash; the finally block still clears the loading flag.
                if (existing != null && !replaceExisting) {
                    _events.emit(SearchEvent.NameTaken(trimmed))
                    return@launch
                }
                val currentId = state.currentSearchId
                val targetId = resolveSearchSaveTargetId(
                    currentSearchId = currentId,
                    sameNameId = existing?.id,
                    replaceExisting = replaceExisting,
                    saveAs = saveAs,
                    newDetachedId = UUID.randomUUID(),
                )
                val saved = searchRepository.save(targetId, trimmed, search)
                _uiState.update {
                    it.copy(
                        currentSearchId = saved.id,
                        currentSearchName = saved.name,
                    )
                }
                persistLastSearch()
                _events.emit(SearchEvent.SaveSucceeded)
            } catch (error: SearchSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(error.name))
            } catch (error: Throwable) {
                val appError = AppError.from(context, error)
                _uiState.update { it.copy(error = appError) }
                _events.emit(SearchEvent.ShowError(appError))
            } finally {
                // Runs on every path, including the early return and both failure branches, so the
                // loading flag never stays set.
                _uiState.update { it.copy(isLoadingSearch = false) }
            }
        }
    }
}
