/*
 * Backs a weapon picker screen. It builds one UI state from static game data and stored
 * preferences, then keeps that state current by merging the inventory and both favorite lists from
 * repositories. Rarity and preferred-type choices update the state at once and are saved
 * afterwards. Favorite toggles only write to the repository and wait for the observed flows to
 * echo the change back. Every failure becomes an AppError that is stored in the state and also
 * emitted as a ShowError event.
 */
package com.mivono.redgaugerise.ui.picker

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponItem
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
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WeaponPickerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    inventoryRepository: InventoryRepository,
    private val favorites: FavoriteRepository,
    private val appPreferences: AppPreferencesRepository,
    val gameDb: GameDatabase
) : ViewModel() {

    /**
     * A missing or unrecognised stored value falls back to GreatSword.
     */
    private val initialPreferredWeaponType =
        WeaponType.fromRaw(appPreferences.preferredWeaponType() ?: "") ?: WeaponType.GreatSword

    /**
     * Built synchronously in the constructor, so the lists and preferences are ready before any
     * collector runs. Inventory and favorites keep their defaults until the init collector
     * delivers its first combined value.
     */
    private val _uiState = MutableStateFlow(
        WeaponPickerUiState(
            // Only base weapons that can take Qurious crafting are offered
            quriousBaseWeapons = WeaponType.entries.flatMap { gameDb.weapons(it) }.filter { it.allowsQurious }.map(WeaponItem::Base),
            typeDisplayNames = WeaponType.entries.associateWith { gameDb.displayName(it) },
            elementDisplayNames = WeaponElement.entries.associateWith { gameDb.displayName(it) },
            preferredWeaponType = initialPreferredWeaponType,
            selectedRarity = appPreferences.weaponRarity(),
            maxSharpnessTotal = gameDb.maxSharpnessTotal()
        )
    )
    val uiState: StateFlow<WeaponPickerUiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so a ShowError emitted while nothing collects is not redelivered
     * later; only state.error keeps it.
     */
    private val _events = MutableSharedFlow<WeaponPickerEvent>()
    val events: SharedFlow<WeaponPickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // Combine emits only after each of the three flows has produced a value, then again on
            // any change, so isLoading clears once all three have arrived.
            combine(
                inventoryRepository.observeInventory(),
                favorites.observeFavoriteWeapons(),
                favorites.observeFavoriteAugmentedWeapons()
            ) { inventory, names, ids -> Triple(inventory, names, ids) }
                .catch { throwable ->
                    val error = AppError.from(context, throwable)
                    // Once catch runs, the combined flow completes, and inventory and favorites
                    // stop updating for the life of this ViewModel.
                    _uiState.update { it.copy(error = error, isLoading = false) }
                    _events.emit(WeaponPickerEvent.ShowError(error))
                }
                .collect { (inventory, names, ids) ->
                    _uiState.update {
                        it.copy(
                            inventory = inventory,
                            favoriteNames = names,
                            favoriteAugmentedIds = ids,
                            isLoading = false
                        )
                    }
                }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The toggle direction comes from the last observed state rather than from the
            // repository. If the name is absent there, enable is true and the favorite is added.
            val enable = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleWeapon(name, enable) }.onFailure { reportError(it) }
        }
    }

    fun onAugmentedFavoriteToggle(id: UUID) {
        viewModelScope.launch {
            val enable = id !in _uiState.value.favoriteAugmentedIds
            runCatching { favorites.toggleAugmentedWeapon(id, enable) }.onFailure { reportError(it) }
        }
    }

    fun onRaritySelected(rarity: Int?) {
        // State changes before the write, so the UI reflects the choice immediately. If saving
        // fails, the state is not reverted; only the error is reported. A null rarity goes to
        // both.
        _uiState.update { it.copy(selectedRarity = rarity) }
        viewModelScope.launch {
            runCatching { appPreferences.setWeaponRarity(rarity) }.onFailure { reportError(it) }
        }
    }

    fun onPreferredWeaponTypeSelected(type: WeaponType) {
        _uiState.update { it.copy(preferredWeaponType = type) }
        viewModelScope.launch {
            runCatching { appPreferences.setPreferredWeaponType(type.rawValue) }.onFailure { reportError(it) }
        }
    }

    /**
     * Shared by all action handlers. It suspends because emit waits for subscribers to receive the
     * event.
     */
    private suspend fun reportError(throwable: Throwable) {
        val error = AppError.from(context, throwable)
        _uiState.update { it.copy(error = error) }
        _events.emit(WeaponPickerEvent.ShowError(error))
    }
}
