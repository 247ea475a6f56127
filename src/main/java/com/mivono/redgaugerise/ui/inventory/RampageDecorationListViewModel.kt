/*
 * Holds the state for a list of rampage decorations, starting from the full list in the game
 * database and merging in stored owned counts and favorites as they change. The init block keeps
 * counts and favorites in state by observing both repositories. The filter setters only change
 * state fields. The write actions launch coroutines that call the repositories and do not touch
 * counts or favorites in state directly; new values arrive back through the observation. Every
 * failure goes through reportError.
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

/**
 * 资源清单·狂暴物品页 ViewModel：把全部狂暴物品与用户已持有数量、收藏合并，并保存等级 / 名称搜索 /
 * 可用状态 / 收藏筛选条件。
 */
@HiltViewModel
class RampageDecorationListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Only the decoration list is set here; counts and favoriteNames stay at the state defaults
     * until the init collector's first emission.
     */
    private val _uiState = MutableStateFlow(RampageDecorationListUiState(allDecorations = gameDb.rampageDecorations()))
    val uiState: StateFlow<RampageDecorationListUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an error emitted while nothing collects is not delivered to later
     * collectors.
     */
    private val _events = MutableSharedFlow<RampageDecorationListEvent>()
    val events: SharedFlow<RampageDecorationListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine emits only after both sources have emitted once, then on every change of
            // either; an exception caught here ends the collection without restarting it.
            combine(
                inventory.observeRampageDecorationCounts(),
                favorites.observeFavoriteRampageDecorations(),
            ) { counts, favs -> counts to favs }
                .catch { reportError(it) }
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
            // Clamps to 0..1, so a requested 3 is stored as 1 and -2 as 0.
            runCatching { inventory.setRampageDecorationCount(name, count.coerceIn(0, 1)) }
                .onFailure { reportError(it) }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Whether to add or remove is read from the last collected favorites in state, not
            // from the repository.
            val add = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleRampageDecoration(name, add) }
                .onFailure { reportError(it) }
        }
    }

    fun onMaxAll(names: Collection<String>) {
        viewModelScope.launch {
            // Writes 1 for every given name, the same upper bound that onCountChange clamps to.
            runCatching { inventory.setRampageDecorationCounts(names, 1) }
                .onFailure { reportError(it) }
        }
    }

    fun onClearAll(names: Collection<String>) {
        viewModelScope.launch {
            runCatching { inventory.setRampageDecorationCounts(names, 0) }
                .onFailure { reportError(it) }
        }
    }

    private suspend fun reportError(throwable: Throwable) {
        // The error is stored in state and also emitted as a one-off event.
        val error = AppError.from(context, throwable)
        _uiState.update { it.copy(error = error) }
        _events.emit(RampageDecorationListEvent.ShowError(error))
    }
}
