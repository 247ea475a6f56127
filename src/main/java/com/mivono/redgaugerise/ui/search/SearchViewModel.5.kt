package com.mivono.redgaugerise.ui.search

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.repository.SearchSaveError
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.SkillLevelDisplayComparator
import com.mivono.redgaugerise.model.searchSeed
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class SearchViewModel(
    private val searchRepository: SearchRepository,
    private val buildRepository: BuildRepository,
    @SuppressLint("StaticFieldLeak") private val context: Context,
) : ViewModel() {

    // ---- rename current search ----

    fun onRenameCurrent(name: String) {
        val trimmed = name.trim()
        val current = _uiState.value
        // Without a current search id there is nothing to rename, so the call does nothing.
        val id = current.currentSearchId ?: return
        // A blank name or one equal to the current name is ignored, so no repository call and no
        // saving flag.
        if (trimmed.isEmpty() || trimmed == current.currentSearchName) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                searchRepository.rename(id, trimmed)
                _uiState.update { it.withRenamedSearch(trimmed) }
                persistLastSearch()
            } catch (e: SearchSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(e.name))
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
            } finally {
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }

    // ---- load saved ----

    fun onLoadSaved(id: UUID) {
        viewModelScope.launch {
            // A lookup failure is shown as an error, while a missing entry (null) returns quietly
            // with state untouched.
            val entry = try {
                searchRepository.findById(id)
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
                return@launch
            } ?: return@launch
            val search = entry.search
            // Loading a saved search replaces every search field at once and drops any running
            // search state and old results.
            _uiState.update {
                it.copy(
                    currentSearchId = entry.id,
                    currentSearchName = entry.name,
                    weaponType = search.weaponType,
                    targetSkillLevels = search.targetSkillLevels
                        .sortedWith(SkillLevelDisplayComparator),
                    targetRampageSkills = search.targetRampageSkills,
                    resistanceRequirements = search.resistanceRequirements,
                    emptySlotRequirements = search.emptySlotRequirements,
                    manualWeaponLocks = search.manualWeaponLocks,
                    manualArmorLocks = search.manualArmorLocks,
                    manualCharmLocks = search.manualCharmLocks,
                    excludedWeaponNames = search.excludedWeaponNames,
                    excludedAugmentedWeaponIds = search.excludedAugmentedWeaponIds,
                    excludedArmor = search.excludedArmor,
                    excludedCharmIds = search.excludedCharmIds,
                    resultLimit = search.resultLimit,
                    gender = search.gender,
                    isSearching = false,
                    searchElapsedMs = 0L,
                    searchProgress = 0,
                    results = emptyList(),
                )
            }
            // Exclusions are refreshed after the state holds the loaded search, then that search
            // is stored as the last one.
            refreshExclusions()
            persistLastSearch()
        }
    }

    // ---- pick a build as search seed ----

    fun onPickedBuild(id: UUID) {
        viewModelScope.launch {
            val build = try {
                buildRepository.findById(id)
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
                return@launch
            } ?: return@launch
            // Both the confirm and no-confirm paths apply this same seed.
            val seed = build.loadout.searchSeed()
            val current = _uiState.value
            val hasSkills = current.targetSkillLevels.isNotEmpty()
            // With no skill targets there is nothing to overwrite, so the seed is applied at once.
            if (!hasSkills) {
                applyBuildSearchSeed(seed)
            } else {
                // Existing skill targets would be replaced, so ask first.
                _uiState.update { it.copy(seedAwaitingConfirm = seed) }
            }
        }
    }

    fun onConfirmBuildSearchSeed() {
        // Does nothing unless a seed is waiting; clearing it before applying stops a second
        // confirm from applying it twice.
        val seed = _uiState.value.seedAwaitingConfirm ?: return
        _uiState.update { it.copy(seedAwaitingConfirm = null) }
        applyBuildSearchSeed(seed)
    }

    fun onCancelBuildSearchSeed() {
        _uiState.update { it.copy(seedAwaitingConfirm = null) }
    }

}
