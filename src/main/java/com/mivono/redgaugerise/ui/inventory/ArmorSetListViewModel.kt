/*
 * Holds the armor set list screen state. Game data and the saved rank filter are loaded
 * synchronously when the object is built. Unlocked and favorite name sets stay live by merging
 * three repository flows. Filter methods change the state directly. Toggle methods first read the
 * current state to choose on or off, then write through a repository, whose flow later carries the
 * new sets back into the state. Failed writes and a failing observation flow both set the error
 * field and emit a ShowError event.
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
import com.mivono.redgaugerise.model.ArmorRank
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

/** 盔装套装列表 ViewModel：套装列表 + 持久化的筛选偏好 + 各命名的解锁/收藏状态，并提供对应的开关操作。 */
@HiltViewModel
class ArmorSetListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val favorites: FavoriteRepository,
    private val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    /**
     * The initial state is built in full inside the constructor, so isLoading starts false and no
     * separate load step is needed. armorsBySetName maps each set's name to its piece list, and
     * the toggles and bulk actions below read piece names from it. If no rank was saved, fromRaw
     * receives a fallback string instead of null.
     */
    private val _uiState = MutableStateFlow(
        gameDb.armorSets().let { sets ->
            ArmorSetListUiState(
                // 加载游戏数据（套装列表 + 部件映射 + 稀有度国际化名）+ 恢复已保存的套装筛选偏好。
                armorSets = sets,
                armorsBySetName = sets.associate { it.name to gameDb.armors(it.name) },
                selectedRank = ArmorRank.fromRaw(appPreferences.armorSetListRank() ?: ""),
                rankDisplayNames = ArmorRank.entries.associateWith { gameDb.displayName(it) },
                isLoading = false,
            )
        },
    )
    val uiState: StateFlow<ArmorSetListUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost rather than
     * queued.
     */
    private val _events = MutableSharedFlow<ArmorSetListEvent>()
    val events: SharedFlow<ArmorSetListEvent> = _events.asSharedFlow()

    init {
        // 订阅解锁/收藏三路集合写入状态，出错时上报。
        viewModelScope.launch {
            // combine emits only after all three flows have each emitted once, so the name sets
            // stay at their initial values until then. After that, a change in any one flow
            // rewrites all three fields.
            combine(
                inventory.observeUnlockedArmorNames(),
                favorites.observeFavoriteArmorSets(),
                favorites.observeFavoriteArmors(),
            ) { unlocked, favSets, favArmors -> Triple(unlocked, favSets, favArmors) }
                .catch { e ->
                    val error = AppError.from(context, e)
                    _uiState.update { it.copy(error = error) }
                    _events.emit(ArmorSetListEvent.ShowError(error))
                }
                .collect { (unlocked, favSets, favArmors) ->
                    _uiState.update {
                        it.copy(
                            unlockedNames = unlocked,
                            favoriteSetNames = favSets,
                            favoriteArmorNames = favArmors,
                        )
                    }
                }
        }
    }

    fun onSearchQueryChange(query: String) = _uiState.update { it.copy(searchQuery = query) }
    fun onRankSelected(rank: ArmorRank?) {
        // The filter changes in the state at once. Saving it runs afterwards, and a failed save
        // does not undo the selection.
        _uiState.update { it.copy(selectedRank = rank) }
        // 持久化套装列表页的稀有度筛选偏好。
        viewModelScope.launch { runCatching { appPreferences.setArmorSetListRank(rank?.rawValue) }.onFailure { reportError(it) } }
    }
    fun onStatusFilterSelected(value: EquipmentStatusFilter) = _uiState.update { it.copy(statusFilter = value) }
    fun onExcludedOnlyToggled(value: Boolean) = _uiState.update { it.copy(showExcludedOnly = value) }
    fun onFavoritesOnlyToggled(value: Boolean) = _uiState.update { it.copy(showFavoritesOnly = value) }

    /** 套装卡上的解锁开关：以该套装全部部件一次切整套（任一部件已解锁则全锁定，否则全解锁）。 */
    fun onArmorSetUnlockedToggle(setName: String) {
        viewModelScope.launch {
            val state = _uiState.value
            val pieceNames = (state.armorsBySetName[setName] ?: emptyList()).map { it.name }
            // Example: a three-piece set with one piece unlocked gives unlocking = false, so all
            // three are locked. An unknown set name gives an empty list, where none() is true, so
            // an empty list is written as unlocked.
            val unlocking = pieceNames.none { it in state.unlockedNames }
            runCatching { inventory.setArmorsUnlocked(pieceNames, unlocking) }.onFailure { reportError(it) }
        }
    }
    fun onArmorSetFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The direction comes from the last collected favorite set, which reflects only writes
            // the repository flow has already sent back.
            val enable = name !in _uiState.value.favoriteSetNames
            runCatching { favorites.toggleArmorSet(name, enable) }.onFailure { reportError(it) }
        }
    }

    /** 散件操作：切换单个命名的解锁/收藏状态。 */
    fun onArmorUnlockToggle(name: String) {
        viewModelScope.launch {
            val unlocking = name !in _uiState.value.unlockedNames
            runCatching { inventory.setArmorUnlocked(name, unlocking) }.onFailure { reportError(it) }
        }
    }
    fun onArmorFavoriteToggle(name: String) {
        viewModelScope.launch {
            val enable = name !in _uiState.value.favoriteArmorNames
            runCatching { favorites.toggleArmor(name, enable) }.onFailure { reportError(it) }
        }
    }

    /** 套装级批量解锁/锁定：把所选套装的全部部件一次写入。 */
    fun onUnlockAllSets(setNames: Collection<String>) {
        viewModelScope.launch {
            val state = _uiState.value
            // Names missing from armorsBySetName add nothing. A set name given twice repeats its
            // piece names in the list.
            val names = setNames.flatMap { name -> state.armorsBySetName[name].orEmpty().map { it.name } }
            runCatching { inventory.setArmorsUnlocked(names, true) }.onFailure { reportError(it) }
        }
    }
    fun onLockAllSets(setNames: Collection<String>) {
        viewModelScope.launch {
            val state = _uiState.value
            val names = setNames.flatMap { name -> state.armorsBySetName[name].orEmpty().map { it.name } }
            runCatching { inventory.setArmorsUnlocked(names, false) }.onFailure { reportError(it) }
        }
    }

    /**
     * Reports write failures the same way the observation flow's catch does: the error goes into
     * the state and a ShowError event is emitted.
     */
    private suspend fun reportError(e: Throwable) {
        val error = AppError.from(context, e)
        _uiState.update { it.copy(error = error) }
        _events.emit(ArmorSetListEvent.ShowError(error))
    }
}
