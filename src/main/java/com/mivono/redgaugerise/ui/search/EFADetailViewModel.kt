/*
 * Holds detail-screen state for one search result, chosen by its navigation index, and derives its
 * EFA value from that loadout and a selected config. The session collector, the config collector
 * and onConfigSelected each write their input into the state first, then call recompute, which
 * reads the latest snapshot.
 */
package com.mivono.redgaugerise.ui.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class EFADetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: EFAConfigRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    private val index: Int = savedStateHandle.toRoute<Route.EFADetail>().index

    private val _uiState = MutableStateFlow(EFADetailUiState(index = index))
    val uiState: StateFlow<EFADetailUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            SearchSessionStore.state.collect { session ->
                val loadout = session.results.getOrNull(index)
                _uiState.update {
                    it.copy(
                        loadout = loadout,
                        selectedConfigId = it.selectedConfigId ?: session.efaConfig?.id,
                    )
                }
                recompute()
            }
        }
        viewModelScope.launch {
            repository.observeConfigs().collect { configs ->
                _uiState.update { it.copy(configs = configs) }
                recompute()
            }
        }
    }

    fun onConfigSelected(id: UUID?) {
        _uiState.update { it.copy(selectedConfigId = id) }
        recompute()
    }

    /**
     * The result stays null unless there is a loadout and a config whose id matches the selection;
     * for example, a deleted selected config gives null.
     */
    private fun recompute() {
        val s = _uiState.value
        val loadout = s.loadout
        val config = s.selectedConfigId?.let { id -> s.configs.find { it.id == id } }
        val efa = if (loadout != null && config != null) {
            EFACalculator.calculate(loadout, config, gameDb)
        } else null
        _uiState.update { it.copy(result = efa) }
    }
}
