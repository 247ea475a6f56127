package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.ExclusionHandler
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.SkillLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide singleton holding the latest search session as a StateFlow, plus a separately held
 * exclusion handler. Each write replaces the state with a new copy, so collectors see every change
 * as a new value.
 */
object SearchSessionStore {
    private val _state = MutableStateFlow(SearchSessionState())
    val state: StateFlow<SearchSessionState> = _state.asStateFlow()

    /**
     * Volatile so a handler set on one thread is seen by reads on another.
     */
    @Volatile 
    private var exclusionHandler: ExclusionHandler? = null

    fun getExclusionHandler(): ExclusionHandler? = exclusionHandler

    fun update(
        results: List<Loadout>,
        targetSkillLevels: List<SkillLevel>,
        efaConfig: EFAConfig?,
        searchName: String? = null
    ) {
        // Exclusions are left untouched; searchName defaults to null, so leaving it out clears any
        // previous name.
        _state.value = _state.value.copy(
            results = results,
            targetSkillLevels = targetSkillLevels,
            efaConfig = efaConfig,
            searchName = searchName
        )
    }

    fun setExclusions(exclusions: ExclusionState) {
        // Only exclusions change, so visibleResults refilters the stored results.
        _state.value = _state.value.copy(exclusions = exclusions)
    }

    fun setExclusionHandler(handler: ExclusionHandler?) {
        exclusionHandler = handler
    }
}
