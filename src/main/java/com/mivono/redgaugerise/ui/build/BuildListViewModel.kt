/*
 * Keeps the state of a build list screen and turns user actions on it into repository calls or
 * one-shot events. One coroutine, started at construction, merges the stored builds with the EFA
 * configs, works out an EFA result per build and publishes both through a single state flow.
 * Search text and the favourites switch only change that state. Favourite toggling and deletion
 * call the repository. Their failures, like a failure of the merged stream, set the error field
 * and also emit an error event.
 */
package com.mivono.redgaugerise.ui.build

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.model.AppError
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BuildListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val builds: BuildRepository,
    private val efaConfigs: EFAConfigRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {
    private val _uiState = MutableStateFlow(BuildListUiState())
    val uiState: StateFlow<BuildListUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is never delivered
     * later.
     */
    private val _events = MutableSharedFlow<BuildListEvent>()
    val events: SharedFlow<BuildListEvent> = _events.asSharedFlow()

    init {
        // Combine emits again whenever either source emits, so every change to builds or configs
        // recomputes all EFA results.
        viewModelScope.launch {
            // Pair each build with its EFA result, when its config is known and the calculation succeeds.
            combine(builds.observeBuilds(), efaConfigs.observeConfigs()) { list, configs ->
                val configMap = configs.associateBy { it.id }
                // A build is left out of the map when it has no config id, its id matches no
                // config, or the calculator returns null, so the map can hold fewer entries than
                // the list.
                val efaMap = list.mapNotNull { build ->
                    val config = build.efaConfigId?.let { configMap[it] } ?: return@mapNotNull null
                    EFACalculator.calculate(build.loadout, config, gameDb)?.let { build.id to it }
                }.toMap()
                list to efaMap
            }
                .catch { e ->
                    val err = AppError.from(context, e)
                    // Loading is cleared here too, so a failed first load does not leave the
                    // screen loading. Once catch runs, the merged stream has ended and sends no
                    // more updates.
                    _uiState.update { it.copy(isLoading = false, error = err) }
                    _events.emit(BuildListEvent.ShowError(err))
                }
                .collect { (list, efaMap) ->
                    _uiState.update { it.copy(builds = list, efaResults = efaMap, isLoading = false) }
                }
        }
    }

    fun onSearchQueryChange(query: String) {
        // Only the query is stored; the builds and EFA results stay as they are.
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onShowFavoritesOnlyChange(showFavoritesOnly: Boolean) {
        _uiState.update { it.copy(showFavoritesOnly = showFavoritesOnly) }
    }

    fun onToggleFavorite(id: UUID, isFavorite: Boolean) {
        viewModelScope.launch {
            // Any exception from the repository is caught, so the coroutine ends quietly after the
            // error is reported.
            runCatching { builds.setFavorite(id, isFavorite) }
                .onFailure { e ->
                    val err = AppError.from(context, e)
                    _uiState.update { it.copy(error = err) }
                    _events.emit(BuildListEvent.ShowError(err))
                }
        }
    }

    fun onBuildClick(id: UUID) {
        viewModelScope.launch {
            // Navigation goes out as an event, not as state.
            _events.emit(BuildListEvent.NavigateToBuild(id))
        }
    }

    fun onDeleteBuild(id: UUID) {
        viewModelScope.launch {
            // The build list is not changed here.
            runCatching { builds.delete(id) }
                .onFailure { e ->
                    val err = AppError.from(context, e)
                    _uiState.update { it.copy(error = err) }
                    _events.emit(BuildListEvent.ShowError(err))
                }
        }
    }
}
