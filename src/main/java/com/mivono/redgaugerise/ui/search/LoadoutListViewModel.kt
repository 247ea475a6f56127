/*
 * Builds the loadout list screen state by combining the shared search session with the sort order,
 * and adds EFA results for the visible loadouts when an EFA config exists. The sort order starts
 * from the stored preference. Each change updates the flow at once and then saves the new value in
 * a coroutine.
 */
package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.engine.EFACalculator
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoadoutListViewModel @Inject constructor(
    private val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {
    /**
     * Read from preferences once, at construction; after that it changes only through
     * onSortOrderChange.
     */
    private val sortOrder = MutableStateFlow(LoadoutSortOrder.fromStoredValue(appPreferences.loadoutSortOrder()))

    /**
     * Recomputed whenever either source emits. Sharing stops 5 seconds after the last subscriber
     * leaves, and subscribers first see an empty default state.
     */
    val uiState: StateFlow<LoadoutListUiState> = combine(
        SearchSessionStore.state,
        sortOrder,
    ) { state, sortOrder ->
        val efaConfig = state.efaConfig
        val visibleResults = state.visibleResults
        // Without a config the map stays empty and hasEFAConfig is false.
        val efaResults = if (efaConfig == null) {
            emptyMap()
        } else {
            visibleResults.mapNotNull { loadout ->
                val result = EFACalculator.calculate(
                    loadout = loadout,
                    config = efaConfig,
                    gameDb = gameDb,
                )
                // Loadouts whose calculation returns null are dropped, so the map can be smaller
                // than visibleResults.
                if (result == null) null else loadout.id to result
            }.toMap()
        }

        LoadoutListUiState(
            results = state.results,
            visibleResults = visibleResults,
            targetSkillLevels = state.targetSkillLevels,
            efaResults = efaResults,
            hasEFAConfig = efaConfig != null,
            sortOrder = sortOrder,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LoadoutListUiState(),
    )

    fun onSortOrderChange(sortOrder: LoadoutSortOrder) {
        this.sortOrder.value = sortOrder
        viewModelScope.launch {
            appPreferences.setLoadoutSortOrder(sortOrder.storedValue)
        }
    }
}
