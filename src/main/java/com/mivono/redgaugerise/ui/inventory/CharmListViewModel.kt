/*
 * Keeps the charm list screen's state in one StateFlow. At creation, a collector merges the
 * inventory's charms with the favorite names, and the search and favorites-only setters edit the
 * same state directly. Favorite toggles and deletions run in viewModelScope and send any failure
 * through reportError.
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

/**
 * Charm list ViewModel. Observes the [inventory] and the favorite charms together. Surfaces
 * failures two ways: [uiState].error feeds the inline error banner, and [events] carries a
 * one-shot [CharmListEvent.ShowError] for the snackbar.
 */
@HiltViewModel
class CharmListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CharmListUiState())
    val uiState: StateFlow<CharmListUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit waits for current collectors, and an event sent while nothing
     * collects is lost.
     */
    private val _events = MutableSharedFlow<CharmListEvent>()
    val events: SharedFlow<CharmListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Both flows are observed together: charms from the inventory, favorite names from the favorites.
            inventory.observeInventory()
                .combine(favorites.observeFavoriteCharms()) { inv, favs ->
                    val charms = inv.charms.filter { record -> record.name.startsWith("charm:") }
                    // Only names with the "charm:" prefix survive. onCharmDelete builds favorite
                    // names with this same prefix.
                    charms to favs
                }
                .catch { t ->
                    val err = AppError.from(context, t)
                    // Once catch runs, the combined flow has ended, so later inventory or favorite
                    // changes never reach uiState. isLoading is cleared so the screen stops
                    // waiting.
                    _uiState.update { it.copy(isLoading = false, error = err) }
                    _events.emit(CharmListEvent.ShowError(err))
                }
                .collect { (charms, favs) ->
                    _uiState.update { it.copy(charms = charms, favoriteNames = favs, isLoading = false) }
                }
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onFavoritesOnlyToggled(value: Boolean) {
        _uiState.update { it.copy(showFavoritesOnly = value) }
    }

    /** Toggles favorite state for the charm with the given name. */
    fun onCharmFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The direction comes from the last collected snapshot: a name missing from
            // favoriteNames becomes a favorite, and a listed one is removed.
            val makeFavorite = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleCharm(name, makeFavorite) }.onFailure { t -> reportError(t) }
        }
    }

    /** Deletes the charm and clears its favorite flag if set. */
    fun onCharmDelete(id: UUID) {
        viewModelScope.launch {
            val favName = "charm:$id"
            runCatching {
                inventory.deleteCharm(id)
                // This runs only if deleteCharm returned normally. If it throws, the block stops
                // and the favorite stays.
                if (favName in _uiState.value.favoriteNames) {
                    favorites.toggleCharm(favName, false)
                }
            }.onFailure { t -> reportError(t) }
        }
    }

    /**
     * Unlike the init catch, this leaves isLoading and the list as they are and only sets error.
     */
    private suspend fun reportError(t: Throwable) {
        val err = AppError.from(context, t)
        _uiState.update { it.copy(error = err) }
        _events.emit(CharmListEvent.ShowError(err))
    }
}
