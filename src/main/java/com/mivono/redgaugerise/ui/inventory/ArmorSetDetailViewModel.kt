/*
 * Keeps the screen state for one armor set named by the "name" navigation argument. Static set and
 * armor data load while the object is built, then a coroutine merges unlocked and favorite names
 * from two repositories into the same state. Each user action reads the current state to choose a
 * direction and writes only to a repository; the screen changes once that repository's flow emits
 * again. All failures go through reportError.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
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

/** ViewModel for the armor set detail screen, driven by `name` from the navigation
 *  arguments. Failures are put into state and emitted as [ArmorSetDetailEvent.ShowError]. */
@HiltViewModel
class ArmorSetDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val gameDb: GameDatabase,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository
) : ViewModel() {

    /**
     * Throws IllegalStateException while the object is built if the argument is absent.
     */
    private val name: String = checkNotNull(savedStateHandle["name"])

    private val _uiState = MutableStateFlow(ArmorSetDetailUiState(setName = name))
    val uiState: StateFlow<ArmorSetDetailUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, so state.error
     * is the lasting copy.
     */
    private val _events = MutableSharedFlow<ArmorSetDetailEvent>()
    val events: SharedFlow<ArmorSetDetailEvent> = _events.asSharedFlow()

    init {
        // Static content from the game database goes into state right away.
        val armorSet = gameDb.armorSet(name)
        // Synchronous, so armors is filled before any action below reads it.
        _uiState.update { it.copy(armorSet = armorSet, armors = gameDb.armors(name), isLoaded = true) }

        // Keep the unlocked and favorite armor names in sync with both repositories;
        // a failing source is reported as an error.
        viewModelScope.launch {
            // Emits only after both sources have emitted once; after catch handles an error, this
            // flow ends and no later updates arrive.
            combine(
                inventory.observeUnlockedArmorNames(),
                favorites.observeFavoriteArmors()
            ) { unlocked, favoriteArmors -> unlocked to favoriteArmors }
                .catch { reportError(it) }
                .collect { (unlocked, favoriteArmors) ->
                    _uiState.update {
                        it.copy(unlockedArmorNames = unlocked, favoriteArmorNames = favoriteArmors)
                    }
                }
        }
    }

    fun onSetUnlockedChange(unlocked: Boolean) {
        viewModelScope.launch {
            // Writes run one by one, so if one fails, the armors before it keep their new value.
            runCatching { _uiState.value.armors.forEach { inventory.setArmorUnlocked(it.name, unlocked) } }
                .onFailure { reportError(it) }
        }
    }

    fun onArmorUnlockToggle(name: String) {
        viewModelScope.launch {
            // The parameter hides the set's name. If "X" is already unlocked, unlock is false and
            // the call locks it.
            val unlock = name !in _uiState.value.unlockedArmorNames
            runCatching { inventory.setArmorUnlocked(name, unlock) }
                .onFailure { reportError(it) }
        }
    }

    fun onArmorFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Same toggle rule as unlocking, based on the favorite names in the current state.
            val favorite = name !in _uiState.value.favoriteArmorNames
            runCatching { favorites.toggleArmor(name, favorite) }
                .onFailure { reportError(it) }
        }
    }

    private suspend fun reportError(t: Throwable) {
        val error = AppError.from(context, t)
        _uiState.update { it.copy(error = error) }
        // Suspends until any current collectors take the event.
        _events.emit(ArmorSetDetailEvent.ShowError(error))
    }
}
