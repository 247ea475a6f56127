/*
 * Keeps the screen state for a list of armor items: it merges the inventory stream and the
 * favorite-id stream into one state, and records the user's part, search and favorites-only
 * choices. It sends favorite toggles and deletions to the repositories. Failures from the streams
 * or from those writes go through reportError, which both stores the error in state and emits a
 * one-off event.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ArmorPart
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
class QuriousArmorListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    gameDb: GameDatabase,
) : ViewModel() {

    /**
     * Display names are looked up once, at construction, for every ArmorPart entry, and are not
     * refreshed afterwards.
     */
    private val _uiState = MutableStateFlow(
        QuriousArmorListUiState(
            partDisplayNames = ArmorPart.entries.associateWith { gameDb.displayName(it) },
        ),
    )
    val uiState: StateFlow<QuriousArmorListUiState> = _uiState.asStateFlow()

    /**
     * There is no replay and no buffer, so emit waits until current collectors take the event, and
     * an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<QuriousArmorListEvent>()
    val events: SharedFlow<QuriousArmorListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine emits only after both sources have emitted once, so isLoading stays at its
            // initial value until then; after catch handles a failure, the flow completes and no
            // further updates arrive.
            combine(
                inventory.observeInventory(),
                favorites.observeFavoriteQuriousArmors(),
            ) { inv, ids -> inv.quriousArmors to ids }
                .catch { t -> reportError(t) }
                .collect { (armors, favoriteIds) ->
                    _uiState.update { it.copy(quriousArmors = armors, favoriteIds = favoriteIds, isLoading = false) }
                }
        }
    }

    fun onPartSelected(part: ArmorPart) = _uiState.update { it.copy(selectedPart = part) }
    fun onSearchQueryChange(query: String) = _uiState.update { it.copy(searchQuery = query) }
    fun onFavoritesOnlyToggled(value: Boolean) = _uiState.update { it.copy(showFavoritesOnly = value) }

    fun onFavoriteToggle(id: UUID) {
        viewModelScope.launch {
            // The new flag is the negation of current membership; for example, an id already in
            // favoriteIds is sent with false.
            val isFav = id in _uiState.value.favoriteIds
            runCatching { favorites.toggleQuriousArmor(id, !isFav) }
                .onFailure { reportError(it) }
        }
    }

    fun onDelete(id: UUID) {
        viewModelScope.launch {
            runCatching { inventory.deleteQuriousArmor(id) }
                .onFailure { reportError(it) }
        }
    }

    /**
     * Suspends because emit can wait for collectors.
     */
    private suspend fun reportError(t: Throwable) {
        val e = AppError.from(context, t)
        _uiState.update { it.copy(isLoading = false, error = e) }
        _events.emit(QuriousArmorListEvent.ShowError(e))
    }
}
