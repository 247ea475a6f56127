/*
 * Holds the EFA detail state for one build, named by the navigation route. Every emission of the
 * build or config flows, and every user selection, reruns the calculation on the latest state.
 * Failures when saving a selection reach the UI as one-off events, not as state.
 */
package com.mivono.redgaugerise.ui.build

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BuildEFADetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val buildRepository: BuildRepository,
    private val configRepository: EFAConfigRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Parsed once at creation; UUID.fromString throws if the route id is not a valid UUID string,
     * so the ViewModel cannot be built then.
     */
    private val buildId = UUID.fromString(savedStateHandle.toRoute<Route.BuildEFADetail>().id)

    private val _uiState = MutableStateFlow(BuildEFADetailUiState())
    val uiState: StateFlow<BuildEFADetailUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<BuildEFADetailEvent>()
    val events: SharedFlow<BuildEFADetailEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine emits again whenever either flow emits and pairs the latest lists; an
            // unknown build id gives a null build, which keeps the result null.
            combine(
                buildRepository.observeBuilds(),
                configRepository.observeConfigs(),
            ) { builds, configs -> builds.find { it.id == buildId } to configs }
                .collect { (build, configs) ->
                    _uiState.update {
                        // The selection is reset from the stored build on every emission, so the
                        // persisted efaConfigId wins over any earlier local value.
                        it.copy(
                            build = build,
                            configs = configs,
                            selectedConfigId = build?.efaConfigId,
                        )
                    }
                    recompute()
                }
        }
    }

    fun onConfigSelected(id: UUID?) {
        viewModelScope.launch {
            try {
                // Saved before the state changes: if the write throws, the selection and result
                // stay as they were and only an error event is sent.
                buildRepository.setEFAConfig(buildId, id)
                _uiState.update { it.copy(selectedConfigId = id) }
                recompute()
            } catch (e: Throwable) {
                _events.emit(BuildEFADetailEvent.ShowError(AppError.from(context, e)))
            }
        }
    }

    // Result stays null unless both the build and the selected config are known.
    private fun recompute() {
        val state = _uiState.value
        val build = state.build
        // A selected id with no matching config, such as one no longer in the list, gives a null
        // config and so a null result.
        val config = state.selectedConfigId?.let { id -> state.configs.find { it.id == id } }
        val result = if (build != null && config != null) {
            EFACalculator.calculate(build.loadout, config, gameDb)
        } else null
        _uiState.update { it.copy(result = result) }
    }
}
