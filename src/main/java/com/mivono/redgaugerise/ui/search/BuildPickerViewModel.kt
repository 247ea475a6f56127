/*
 * Drives the build picker by collecting the repository's build stream into uiState from creation
 * on. A stream failure becomes both an error in the state and a ShowError event. Search text and
 * build clicks arrive from the UI through the two handlers. Filtering is derived inside the state
 * rather than stored here.
 */
package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BuildPickerViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val repository: BuildRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(BuildPickerUiState())
    val uiState: StateFlow<BuildPickerUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<BuildPickerEvent>()
    val events: SharedFlow<BuildPickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            repository.observeBuilds()
                .catch { e ->
                    val error = AppError.from(context, e)
                    // isLoading is cleared on failure too, so the screen leaves its loading state,
                    // and builds already received stay; catch also ends collection, so no later
                    // updates arrive.
                    _uiState.update { it.copy(isLoading = false, error = error) }
                    _events.emit(BuildPickerEvent.ShowError(error))
                }
                .collect { builds ->
                    _uiState.update { it.copy(builds = builds, isLoading = false) }
                }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onBuildClick(id: UUID) {
        // Launched in viewModelScope because emit can suspend while a collector is busy.
        viewModelScope.launch {
            _events.emit(BuildPickerEvent.SelectBuild(id))
        }
    }
}
