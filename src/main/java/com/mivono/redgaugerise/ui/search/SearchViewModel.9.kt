package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Manages search parameters and exposes them via [SearchUiState].
 */
class SearchViewModel(
    private val appPreferences: AppPreferencesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /** Saves the current search as a [PersistedSearch] JSON blob in the app preferences. */
    private fun persistLastSearch() {
        // Every field is read from this one snapshot, so the stored JSON reflects a single
        // consistent state even if the flow is updated while this runs.
        val s = _uiState.value
        val persisted = PersistedSearch(
            targetSkillLevels = s.targetSkillLevels.map { PersistedSkillLevel(it.skill.name, it.level) },
            targetRampageSkills = s.targetRampageSkills.map { it.name },
            resistanceRequirements = s.resistanceRequirements,
            emptySlotRequirements = s.emptySlotRequirements,
            manualWeaponLocks = s.manualWeaponLocks.map { it.id },
            manualArmorLocks = s.manualArmorLocks,
            manualCharmLocks = s.manualCharmLocks.map { it.name },
            excludedWeaponNames = s.excludedWeaponNames.toList(),
            excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds.map { it.toString() },
            excludedArmor = s.excludedArmor.toList(),
            excludedCharmIds = s.excludedCharmIds.map { it.toString() },
            gender = s.gender,
        )
        // An encoding failure is reported and nothing is written, so the previously saved search
        // stays intact.
        val jsonString = runCatching {
            SearchPrefsJson.encodeToString(PersistedSearch.serializer(), persisted)
        }.getOrElse { t ->
            viewModelScope.launch { reportError(t) }
            return
        }
        // Read the name before launching so the coroutine does not touch _uiState.
        val name = s.currentSearchName
        viewModelScope.launch {
            // The name is written before the JSON; if the second write fails, the stored name can
            // belong to a different search than the stored JSON.
            runCatching {
                appPreferences.setLastSearchName(name)
                appPreferences.setLastSearchJson(jsonString)
            }.onFailure { reportError(it) }
        }
    }

    private companion object {
        val SearchPrefsJson = Json {
            // Lets older app builds read JSON that contains fields they do not know.
            ignoreUnknownKeys = true
            // Fields still at their default values are left out, which keeps the stored blob
            // small.
            encodeDefaults = false
        }
    }
}
