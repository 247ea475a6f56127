/*
 * Backs the augmented weapon list screen by holding one immutable state snapshot in a StateFlow
 * and sending one-off navigation and error events through a SharedFlow. The snapshot is rebuilt
 * from stored augmented weapons and favorites whenever either source changes. Filter handlers
 * update the snapshot at once, and the weapon type and rarity handlers also persist the choice in
 * the background. Failed writes go through reportError.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AugmentedWeaponListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AugmentedWeaponRepository,
    private val favorites: FavoriteRepository,
    val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    /**
     * Filters are seeded from stored preferences, and a missing or unrecognised stored type falls
     * back to GreatSword. The display-name maps and the sharpness total are read from gameDb only
     * once, here.
     */
    private val _uiState = MutableStateFlow(
        AugmentedWeaponListUiState(
            selectedType = WeaponType.fromRaw(appPreferences.preferredWeaponType() ?: "") ?: WeaponType.GreatSword,
            selectedRarity = appPreferences.weaponRarity(),
            typeDisplayNames = WeaponType.entries.associateWith { gameDb.displayName(it) },
            elementDisplayNames = WeaponElement.entries.associateWith { gameDb.displayName(it) },
            maxSharpnessTotal = gameDb.maxSharpnessTotal(),
        ),
    )
    val uiState: StateFlow<AugmentedWeaponListUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay or buffer, so emit suspends until every current collector takes the
     * event, and an event sent while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<AugmentedWeaponListEvent>()
    val events: SharedFlow<AugmentedWeaponListEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each change to either source reruns this block with the latest values of both. A
            // weapon whose resolvedWeapon returns null stays in augmentedWeapons but gets no entry
            // in resolvedWeapons, so readers of that map must handle a missing id.
            repository.observeAll()
                .combine(favorites.observeFavoriteAugmentedWeapons()) { all, favs -> all to favs }
                .collect { (all, favs) ->
                    val cache = all
                        .mapNotNull { aw -> aw.resolvedWeapon(gameDb)?.let { aw.id to it } }
                        .toMap()
                    _uiState.update {
                        it.copy(
                            augmentedWeapons = all,
                            resolvedWeapons = cache,
                            favoriteIds = favs,
                            isLoading = false,
                        )
                    }
                }
        }
    }

    fun onTypeSelected(type: WeaponType) {
        // Rarity and element are reset in the state, and the stored rarity is cleared too, so a
        // restart restores the new type with no rarity filter.
        _uiState.update { it.copy(selectedType = type, selectedRarity = null, selectedElement = null) }
        viewModelScope.launch {
            runCatching {
                appPreferences.setPreferredWeaponType(type.rawValue)
                appPreferences.setWeaponRarity(null)
            }.onFailure { reportError(it) }
        }
    }

    fun onRaritySelected(rarity: Int?) {
        _uiState.update { it.copy(selectedRarity = rarity) }
        viewModelScope.launch {
            runCatching { appPreferences.setWeaponRarity(rarity) }.onFailure { reportError(it) }
        }
    }

    fun onElementSelected(element: WeaponElement?) {
        // The element and favorites-only filters are kept only in memory, unlike type and rarity.
        _uiState.update { it.copy(selectedElement = element) }
    }

    fun onFavoritesOnlyToggled(value: Boolean) {
        _uiState.update { it.copy(showFavoritesOnly = value) }
    }

    fun onCreateClick() {
        viewModelScope.launch { _events.emit(AugmentedWeaponListEvent.NavigateToBasePicker) }
    }

    fun onAugmentedWeaponClick(id: UUID) {
        viewModelScope.launch { _events.emit(AugmentedWeaponListEvent.NavigateToEdit(id)) }
    }

    /**
     * The state is not edited here. The list changes only when the flows collected in init emit.
     */
    fun onAugmentedWeaponDelete(id: UUID) {
        viewModelScope.launch {
            runCatching { repository.delete(id) }.onFailure { reportError(it) }
        }
    }

    fun onFavoriteToggle(id: UUID) {
        viewModelScope.launch {
            // The target value comes from the current snapshot: an id already in favoriteIds gives
            // false, and any other id gives true.
            val newState = id !in _uiState.value.favoriteIds
            runCatching { favorites.toggleAugmentedWeapon(id, newState) }.onFailure { reportError(it) }
        }
    }

    private suspend fun reportError(e: Throwable) {
        // The error stays in the state until it is replaced, and it is also emitted as an event.
        val error = AppError.from(context, e)
        _uiState.update { it.copy(error = error) }
        _events.emit(AugmentedWeaponListEvent.ShowError(error))
    }
}
