/*
 * Builds the material list screen's state: every material from the game database is sorted once at
 * construction and paired with its source kinds, then favorite names are kept in sync with the
 * repository while filter and favorite actions update the same state flow. Favorite toggles are
 * optimistic: the state changes at once, the repository write runs in a coroutine, and a failure
 * reverts the change and emits an error on a separate flow. Names with a write in flight are held
 * in a set, so repository emissions cannot overwrite their local value.
 */
package com.mivono.redgaugerise.ui.materials

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Material
import com.mivono.redgaugerise.model.MaterialSourceKind
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.Collator
import java.util.concurrent.CancellationException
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

class MaterialListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    gameDb: GameDatabase,
    private val favorites: FavoriteRepository,
) : ViewModel() {

    // Names whose favorite toggle is still being written; their local state wins over repository emissions.
    private val pendingFavorites = mutableSetOf<String>()

    private val _uiState = MutableStateFlow(MaterialListUiState())
    val uiState: StateFlow<MaterialListUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors take the error, and an
     * error emitted while nothing collects is dropped.
     */
    private val _errors = MutableSharedFlow<AppError>()
    val errors: SharedFlow<AppError> = _errors.asSharedFlow()

    init {
        // Orders by the default locale's collator on localized name, then by name, so materials
        // with equal localized names keep a fixed order.
        val materials = gameDb.allMaterials().sortedWith(
            compareBy<Material, String>(Collator.getInstance()) { it.localizedName }.thenBy { it.name },
        )
        _uiState.value = MaterialListUiState(
            materials = materials,
            sourceKinds = materials.associate { it.name to gameDb.materialSourceKinds(it.name) },
            isLoaded = true,
        )
        viewModelScope.launch {
            // Pending names keep their local membership and all others follow the repository; e.g.
            // repository {A}, with B pending and locally favorite, gives {A, B}. A stream failure
            // lands in the state's error, not in errors.
            favorites.observeFavoriteMaterials()
                .catch { throwable -> _uiState.update { it.copy(error = AppError.from(context, throwable)) } }
                .collect { names ->
                    _uiState.update { state ->
                        state.copy(
                            favoriteNames = names.filterNot { it in pendingFavorites }.toSet() + state.favoriteNames
                                .filter { it in pendingFavorites },
                        )
                    }
                }
        }
    }

    fun onSearchQueryChange(query: String) = _uiState.update { it.copy(searchQuery = query) }

    fun onCategoryChange(category: String?) = _uiState.update { it.copy(categoryFilter = category) }

    fun onSourceChange(source: MaterialSourceKind?) = _uiState.update { it.copy(sourceFilter = source) }

    fun onShowFavoritesOnly(value: Boolean) = _uiState.update { it.copy(showFavoritesOnly = value) }

    fun onFavoriteToggle(name: String) {
        // Ignore repeated taps while a toggle for this name is still in flight.
        if (!pendingFavorites.add(name)) return
        // The requested value is the opposite of what the UI currently shows.
        val nextValue = name !in _uiState.value.favoriteNames
        setFavorite(name, nextValue)
        viewModelScope.launch {
            try {
                favorites.toggleMaterial(name, nextValue)
            } catch (error: Exception) {
                // Cancellation is rethrown so the coroutine ends normally; the finally block still
                // clears the pending name.
                if (error is CancellationException) throw error
                // Reverts the optimistic change made before the write began.
                setFavorite(name, !nextValue)
                _errors.emit(AppError.from(context, error))
            } finally {
                pendingFavorites.remove(name)
            }
        }
    }

    private fun setFavorite(name: String, favorite: Boolean) {
        _uiState.update { state ->
            state.copy(favoriteNames = if (favorite) state.favoriteNames + name else state.favoriteNames - name)
        }
    }
}
