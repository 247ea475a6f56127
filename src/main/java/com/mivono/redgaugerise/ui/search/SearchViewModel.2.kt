package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.WeaponItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SearchViewModel(
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUiState())

    fun onResistancesChange(reqs: List<ResistanceRequirement>) {
        _uiState.update { it.copy(resistanceRequirements = reqs) }
        persistLastSearch()
    }

    fun onResistanceRequirementChange(type: ResistanceType, value: Int?) {
        _uiState.update { state ->
            val filtered = state.resistanceRequirements.filter { it.resistance != type }
            // A null value removes the type's requirement; any other value replaces it, clamped to
            // -5..20 (for example 30 becomes 20).
            val withoutZero = if (value != null) {
                filtered + ResistanceRequirement(type, value.coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT))
            } else {
                filtered
            }
            // Kept ordered by resistance ordinal so the list order is stable however entries were
            // added.
            state.copy(resistanceRequirements = withoutZero.sortedBy { it.resistance.ordinal })
        }
        persistLastSearch()
    }

    fun onAllResistancesStep(delta: Int) {
        _uiState.update { state ->
            val byType = state.resistanceRequirements.associateBy { it.resistance }
            val newReqs = if (state.resistanceRequirements.isEmpty()) {
                // With no requirements yet, a step up starts every type at 0 and a step down at
                // -1, whatever the delta's size; the step itself is not added.
                val baseline = if (delta > 0) 0 else -1
                ResistanceType.entries.map { type ->
                    ResistanceRequirement(type, baseline.coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT))
                }
            } else {
                val currentMinimum = state.resistanceRequirements.minOf { it.minimumValue }
                // Stepping below the lowest allowed value clears all requirements.
                if (currentMinimum + delta < MIN_RESISTANCE_REQUIREMENT) {
                    emptyList()
                } else {
                    // Only types that already have a requirement are stepped; absent types stay
                    // absent, so this branch never adds entries.
                    ResistanceType.entries.mapNotNull { type ->
                        byType[type]?.let { req ->
                            ResistanceRequirement(
                                type,
                                (req.minimumValue + delta).coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT),
                            )
                        }
                    }
                }
            }
            state.copy(resistanceRequirements = newReqs)
        }
        persistLastSearch()
    }

    fun onEmptySlotRequirementChange(level: Int, count: Int) {
        _uiState.update { state ->
            val filtered = state.emptySlotRequirements.filter { it.level != level }
            // A count of zero or less removes the requirement for that slot level instead of
            // storing it.
            val newList = if (count > 0) filtered + EmptySlotRequirement(level, count) else filtered
            state.copy(emptySlotRequirements = newList.sortedBy { it.level })
        }
        persistLastSearch()
    }

    fun onManualWeaponLocksChange(locks: List<WeaponItem>) {
        _uiState.update { state ->
            state.copy(
                manualWeaponLocks = locks,
                excludedWeaponNames = state.excludedWeaponNames - locks.filterIsInstance<WeaponItem.Base>().map { it.weapon.name }.toSet(),
                excludedAugmentedWeaponIds = state.excludedAugmentedWeaponIds - locks.filterIsInstance<WeaponItem.Augmented>().map { it.augmentedWeapon.id }.toSet(),
            )
        }
        // Runs after the state update so it sees the new locks and the trimmed exclusions.
        refreshExclusions()
        persistLastSearch()
    }

    fun onManualArmorLocksChange(locks: List<ManualArmorLock>) {
        _uiState.update { state ->
            state.copy(
                manualArmorLocks = locks,
                excludedArmor = state.excludedArmor - locks.map { it.armor }.toSet(),
            )
        }
        refreshExclusions()
        persistLastSearch()
    }

    fun onManualCharmLocksChange(locks: List<Charm>) {
        _uiState.update { state ->
            state.copy(
                manualCharmLocks = locks,
                excludedCharmIds = state.excludedCharmIds - locks.map { it.id }.toSet(),
            )
        }
        refreshExclusions()
        persistLastSearch()
    }

    fun onResultLimitChange(limit: Int) {
        _uiState.update { it.copy(resultLimit = limit) }
        viewModelScope.launch {
            // Saving the limit runs off the caller's thread; a failure is reported but the
            // in-memory limit keeps the new value.
            runCatching { appPreferences.setPreferredResultLimit(limit) }
                .onFailure { reportError(it) }
        }
    }

    fun onGenderChange(gender: Gender) {
        _uiState.update { state ->
            val manualArmorLocks = if (gender == Gender.Both) {
                state.manualArmorLocks
            } else {
                state.manualArmorLocks.filter(::isArmorLockCompatibleWithGender)
            }
            state.copy(
                gender = gender,
                manualArmorLocks = manualArmorLocks,
            )
        }
        persistLastSearch()
        viewModelScope.launch {
            runCatching { appPreferences.setPreferredGender(gender.rawValue) }
                .onFailure { reportError(it) }
        }
    }

    private companion object {
        const val MIN_RESISTANCE_REQUIREMENT = -5
        const val MAX_RESISTANCE_REQUIREMENT = 20

        /**
         * Unknown keys are ignored so stored data with extra fields still decodes; defaults are
         * written so every field is stored.
         */
        val SearchPrefsJson = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
