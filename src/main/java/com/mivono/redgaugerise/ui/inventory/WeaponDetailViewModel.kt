/*
 * Holds the state of one weapon's detail screen, keyed by the "name" navigation argument. Static
 * weapon data from the game database is read once in init. The unlocked and favorite flags stream
 * from two repositories and merge into the same state flow. The two change methods only write
 * through the repositories, and the stream then carries the new flags back. Failures are stored on
 * the state and also sent once as an event.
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
import com.mivono.redgaugerise.model.WeaponElement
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
class WeaponDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    val gameDb: GameDatabase,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException if the argument is missing.
     */
    private val name: String = checkNotNull(savedStateHandle["name"])

    private val _uiState = MutableStateFlow(WeaponDetailUiState(weaponName = name))
    val uiState: StateFlow<WeaponDetailUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<WeaponDetailEvent>()
    val events: SharedFlow<WeaponDetailEvent> = _events.asSharedFlow()

    /**
     * If gameDb.weapon returns null, typeName ends up empty and elementName null, yet isLoaded is
     * still set to true.
     */
    init {
        val w = gameDb.weapon(name)
        _uiState.update {
            it.copy(
                weapon = w,
                typeName = w?.let { ww -> gameDb.displayName(ww.type) }.orEmpty(),
                // 无属性时不显示属性名
                elementName = w?.element?.takeIf { e -> e != WeaponElement.None }?.let { e -> gameDb.displayName(e) },
                maxSharpnessTotal = gameDb.maxSharpnessTotal(),
                isLoaded = true,
            )
        }

        // combine emits only after both flows have emitted at least once. catch ends the stream
        // after the first error, so later unlock or favorite changes no longer reach uiState.
        viewModelScope.launch {
            combine(inventory.observeUnlockedWeaponNames(), favorites.observeFavoriteWeapons()) { unlocked, fav ->
                (name in unlocked) to (name in fav)
            }.catch { reportError(it) }
                .collect { (unlocked, fav) ->
                    _uiState.update { it.copy(isUnlocked = unlocked, isFavorite = fav) }
                }
        }
    }

    /**
     * uiState is left unchanged here; the new flag arrives through the stream started in init.
     */
    fun onUnlockedChange(unlocked: Boolean) {
        viewModelScope.launch { try { inventory.setWeaponUnlocked(name, unlocked) } catch (t: Throwable) { reportError(t) } }
    }

    fun onFavoriteChange(favorite: Boolean) {
        viewModelScope.launch { try { favorites.toggleWeapon(name, favorite) } catch (t: Throwable) { reportError(t) } }
    }

    /**
     * events has no replay, so with no collector the event is dropped, while error stays on
     * uiState for the screen to read.
     */
    private suspend fun reportError(t: Throwable) {
        val err = AppError.from(context, t)
        _uiState.update { it.copy(error = err) }
        _events.emit(WeaponDetailEvent.ShowError(err))
    }
}
