/*
 * Keeps the screen state for the decoration inventory list and turns user actions into repository
 * writes. The state starts with every decoration from the game database, and a collector started
 * in init merges the observed counts and favorite names into it. Filter setters only copy a value
 * into the state. Count and favorite changes go to the repositories and reach the state only when
 * their observed flows emit again. Failures are stored in the state and also sent once as an
 * event.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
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
class DecorationListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Built once at construction, and no later update replaces allDecorations.
     */
    private val _uiState = MutableStateFlow(
        DecorationListUiState(
            allDecorations = gameDb.allDecorations(),
        ),
    )
    val uiState: StateFlow<DecorationListUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay, so an event emitted while nothing collects is lost; reportError
     * also keeps the error in the state.
     */
    private val _events = MutableSharedFlow<DecorationListEvent>()
    val events: SharedFlow<DecorationListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine waits until both sources have emitted, then emits on each change to either
            // one; once catch reports a failure, this collection ends.
            combine(
                inventory.observeDecorationCounts(),
                favorites.observeFavoriteDecorations(),
            ) { counts, favs -> Pair(counts, favs) }
                .catch { e -> reportError(e) }
                .collect { (counts, favs) ->
                    _uiState.update { it.copy(counts = counts, favoriteNames = favs) }
                }
        }
    }

    fun onLevelSelected(level: Int?) {
        _uiState.update { it.copy(selectedLevel = level) }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onAvailabilityFilterSelected(value: AvailabilityStatusFilter) {
        _uiState.update { it.copy(availabilityFilter = value) }
    }

    fun onFavoritesOnlyToggled(value: Boolean) {
        _uiState.update { it.copy(showFavoritesOnly = value) }
    }

    fun onCountChange(name: String, count: Int) {
        viewModelScope.launch {
            // Decoration counts are kept within 0..7
            runCatching { inventory.setDecorationCount(name, count.coerceIn(0, 7)) }
                .onFailure { reportError(it) }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Read from the latest state: a name already in favorites gives false, so the toggle
            // removes it.
            val adding = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleDecoration(name, adding) }
                .onFailure { reportError(it) }
        }
    }

    fun onMaxAllDecorations(names: Collection<String>) {
        viewModelScope.launch {
            // 7 is the same upper bound that onCountChange applies.
            runCatching { inventory.setDecorationCounts(names, 7) }
                .onFailure { reportError(it) }
        }
    }

    fun onClearAllDecorations(names: Collection<String>) {
        viewModelScope.launch {
            runCatching { inventory.setDecorationCounts(names, 0) }
                .onFailure { reportError(it) }
        }
    }

    /**
     * Suspends because emit can wait for collectors to take the event.
     */
    private suspend fun reportError(e: Throwable) {
        val error = AppError.from(context, e)
        _uiState.update { it.copy(error = error) }
        _events.emit(DecorationListEvent.ShowError(error))
    }
}
