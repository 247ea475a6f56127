/*
 * Backs a screen for picking a base armor piece. At construction it loads every part's armors and
 * display names from the game database, takes the starting part from the navigation route and
 * reads the rank from preferences. Favorites arrive later from a repository flow collected in
 * init. UI callbacks change one StateFlow. Rank changes and favorite toggles are also written to
 * repositories, and any failure goes through reportError.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.ui.navigation.Route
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class QuriousArmorBasePickerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val gameDb: GameDatabase,
    private val favorites: FavoriteRepository,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    private val route = savedStateHandle.toRoute<Route.QuriousArmorBasePicker>()
    /**
     * A missing or unrecognised part name falls back to Helm, because runCatching turns the
     * exception from valueOf into null.
     */
    private val initialPart: ArmorPart =
        route.initialPart?.let { name -> runCatching { ArmorPart.valueOf(name) }.getOrNull() }
            ?: ArmorPart.Helm

    /**
     * All data here is read synchronously, so isLoaded starts true. favoriteNames keeps its
     * UiState default until the init collector emits.
     */
    private val _uiState = MutableStateFlow(
        QuriousArmorBasePickerUiState(
            armors = ArmorPart.entries.flatMap { gameDb.armors(it) },
            partDisplayNames = ArmorPart.entries.associateWith { gameDb.displayName(it) },
            rankDisplayNames = ArmorRank.entries.associateWith { gameDb.displayName(it) },
            selectedPart = initialPart,
            selectedRank = ArmorRank.fromRaw(appPreferences.quriousCreatorRank().orEmpty()),
            isLoaded = true,
        ),
    )
    val uiState: StateFlow<QuriousArmorBasePickerUiState> = _uiState.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<QuriousArmorBasePickerEvent>()
    val events: SharedFlow<QuriousArmorBasePickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // catch only handles upstream errors. After one, the flow completes and favorites stop
            // updating.
            favorites.observeFavoriteArmors()
                .catch { e -> reportError(e) }
                .collect { set -> _uiState.update { it.copy(favoriteNames = set) } }
        }
    }

    fun onPartSelected(part: ArmorPart) = _uiState.update { it.copy(selectedPart = part) }

    fun onSearchQueryChange(query: String) = _uiState.update { it.copy(searchQuery = query) }

    fun onFavoritesOnlyToggled(value: Boolean) = _uiState.update { it.copy(showFavoritesOnly = value) }

    /**
     * The state changes before the preference write. If the write fails, the new rank stays
     * selected while the error is reported.
     */
    fun onRankSelected(rank: ArmorRank?) {
        _uiState.update { it.copy(selectedRank = rank) }
        viewModelScope.launch {
            // A null rank is stored as an empty string, which reads back as no rank on the next launch.
            runCatching { appPreferences.setQuriousCreatorRank(rank?.rawValue.orEmpty()) }
                .onFailure { reportError(it) }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The target comes from the last set the favorites flow emitted. A name that is absent
            // gives true, so it is added, and a name that is present is removed.
            val nextFavorite = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleArmor(name, nextFavorite) }
                .onFailure { reportError(it) }
        }
    }

    /**
     * isLoaded is forced true so the error state is never hidden behind loading.
     */
    private suspend fun reportError(t: Throwable) {
        val error = AppError.from(context, t)
        _uiState.update { it.copy(isLoaded = true, error = error) }
        _events.emit(QuriousArmorBasePickerEvent.ShowError(error))
    }
}
