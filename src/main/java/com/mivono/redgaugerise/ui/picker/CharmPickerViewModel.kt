/*
 * Merges the inventory stream with the favorite charm names into one UI state and changes a
 * charm's favorite status on request. The init block starts one collection in viewModelScope that
 * writes each combined pair into uiState and clears isLoading. An error from either source ends
 * that collection, records the error in state and sends a one-off ShowError event.
 * onFavoriteToggle reads the current favorite set to choose the new status, and its failures go
 * through reportError, which updates state and events in the same way.
 */
package com.mivono.redgaugerise.ui.picker

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
 * ViewModel for the charm picker: combines the inventory with the favorite charms
 * and toggles favorites.
 */
@HiltViewModel
class CharmPickerViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    inventoryRepository: InventoryRepository,
    private val favorites: FavoriteRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CharmPickerUiState())
    val uiState: StateFlow<CharmPickerUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until the current collectors have taken it.
     */
    private val _events = MutableSharedFlow<CharmPickerEvent>()
    val events: SharedFlow<CharmPickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            inventoryRepository.observeInventory()
                .combine(favorites.observeFavoriteCharms()) { inventory, fav -> inventory to fav }
                .catch { t ->
                    val appError = AppError.from(context, t)
                    _uiState.update { it.copy(isLoading = false, error = appError) }
                    _events.emit(CharmPickerEvent.ShowError(appError))
                }
                .collect { (inventory, fav) ->
                    _uiState.update {
                        it.copy(
                            inventory = inventory,
                            favoriteNames = fav,
                            isLoading = false,
                        )
                    }
                }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // If name is absent from the set, true is passed so that it is added; if it is
            // present, false is passed. The repository therefore receives the target value rather
            // than a request to flip.
            val nowFavorite = name !in _uiState.value.favoriteNames
            runCatching {
                favorites.toggleCharm(name, nowFavorite)
            }.onFailure { reportError(it) }
        }
    }

    private suspend fun reportError(error: Throwable) {
        val appError = AppError.from(context, error)
        _uiState.update { it.copy(error = appError) }
        _events.emit(CharmPickerEvent.ShowError(appError))
    }
}
