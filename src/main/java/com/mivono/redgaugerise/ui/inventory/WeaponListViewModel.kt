/*
 * Builds and holds the weapon list screen state. Setup fills the static weapon data from the game
 * database and the saved type and rarity from preferences. A collector then keeps the unlocked and
 * favorite name sets current from the two repositories. User actions update the one state flow at
 * once, and saved choices and toggles are also written to preferences or repositories in
 * coroutines. Every failure goes through one reporter that stores the error in state and also
 * emits a one-off event.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.WeaponElement
import com.mivono.redgaugerise.model.WeaponType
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
class WeaponListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(WeaponListUiState())
    val uiState: StateFlow<WeaponListUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an error emitted while nothing collects is lost; with a
     * collector, emit suspends until it is received.
     */
    private val _events = MutableSharedFlow<WeaponListEvent>()
    val events: SharedFlow<WeaponListEvent> = _events.asSharedFlow()

    init {
        val weaponsByType = WeaponType.entries.associateWith(gameDb::weapons)
        val typeNames = WeaponType.entries.associateWith(gameDb::displayName)
        val elementNames = WeaponElement.entries.associateWith(gameDb::displayName)
        // When fromRaw yields null for the stored value, GreatSword is used.
        val selectedType = WeaponType.fromRaw(appPreferences.preferredWeaponType().orEmpty()) ?: WeaponType.GreatSword
        _uiState.update {
            it.copy(
                selectedType = selectedType,
                selectedRarity = appPreferences.weaponRarity(),
                typeDisplayNames = typeNames,
                elementDisplayNames = elementNames,
                weaponsByType = weaponsByType,
                maxSharpnessTotal = gameDb.maxSharpnessTotal(),
                isLoading = false
            )
        }
        // Keep unlocked and favorite names in sync with the repositories.
        viewModelScope.launch {
            // combine emits only after both flows have emitted once, so the name sets keep their
            // defaults until then. After catch reports an upstream failure, the flow completes,
            // and later repository changes stop reaching the state.
            combine(
                inventory.observeUnlockedWeaponNames(),
                favorites.observeFavoriteWeapons()
            ) { unlocked, favoritesSet -> unlocked to favoritesSet }
                .catch { reportError(it) }
                .collect { (unlocked, favoritesSet) ->
                    _uiState.update { it.copy(unlockedNames = unlocked, favoriteNames = favoritesSet) }
                }
        }
    }

    fun onTypeSelected(type: WeaponType) {
        // A new type clears rarity and element in state. The stored rarity is also cleared so a
        // restored session matches.
        _uiState.update { it.copy(selectedType = type, selectedRarity = null, selectedElement = null) }
        viewModelScope.launch {
            runCatching {
                appPreferences.setPreferredWeaponType(type.rawValue)
                // If the type write throws, the rarity clear is skipped, but the state above has
                // already changed.
                appPreferences.setWeaponRarity(null)
            }.onFailure { reportError(it) }
        }
    }

    fun onRaritySelected(rarity: Int?) {
        _uiState.update { it.copy(selectedRarity = rarity) }
        viewModelScope.launch { runCatching { appPreferences.setWeaponRarity(rarity) }.onFailure { reportError(it) } }
    }

    fun onElementSelected(element: WeaponElement?) {
        // Element, search, status and favorites-only filters live only in memory and are not
        // persisted.
        _uiState.update { it.copy(selectedElement = element) }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onStatusFilterSelected(value: EquipmentStatusFilter) {
        _uiState.update { it.copy(statusFilter = value) }
    }

    fun onFavoritesOnlyToggled(value: Boolean) {
        _uiState.update { it.copy(showFavoritesOnly = value) }
    }

    fun onWeaponUnlockToggle(name: String) {
        viewModelScope.launch {
            // The target is the opposite of the current state: a name already in unlockedNames
            // gives false, so it locks. The state changes only when the repository flow re-emits,
            // so two taps before that write the same value twice.
            val value = name !in _uiState.value.unlockedNames
            runCatching { inventory.setWeaponUnlocked(name, value) }.onFailure { reportError(it) }
        }
    }

    fun onWeaponFavoriteToggle(name: String) {
        viewModelScope.launch {
            // Same inversion as the unlock toggle, read from favoriteNames.
            val value = name !in _uiState.value.favoriteNames
            runCatching { favorites.toggleWeapon(name, value) }.onFailure { reportError(it) }
        }
    }

    fun onUnlockAllWeapons(names: Collection<String>) {
        viewModelScope.launch { runCatching { inventory.setWeaponsUnlocked(names, true) }.onFailure { reportError(it) } }
    }

    fun onLockAllWeapons(names: Collection<String>) {
        viewModelScope.launch { runCatching { inventory.setWeaponsUnlocked(names, false) }.onFailure { reportError(it) } }
    }

    /**
     * Suspends on emit while a collector is receiving, so the launching coroutine waits for
     * delivery.
     */
    private suspend fun reportError(t: Throwable) {
        val error = AppError.from(context, t)
        _uiState.update { it.copy(error = error) }
        _events.emit(WeaponListEvent.ShowError(error))
    }
}
