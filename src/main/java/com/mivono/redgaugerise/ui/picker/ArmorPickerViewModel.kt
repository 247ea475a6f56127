/*
 * Backs the armor picker screen. The route decides whether the list is locked to one armor part,
 * and that choice is added to the keys other screens use to pass picks in and out. One
 * long-running collection merges inventory, favorite armor names and favorite Qurious armor ids
 * into a single UI state. User actions change the state or write to the repositories, and any
 * failure both sets the error field and sends a one-shot error event.
 */
package com.mivono.redgaugerise.ui.picker

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.FavoriteRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.ArmorPart
import com.mivono.redgaugerise.model.ArmorRank
import com.mivono.redgaugerise.ui.navigation.Route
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
 * 防具选择页 VM。`part == null` 表示全部部位，传值则锁定到该部位。combine 三个流：
 *  - [InventoryRepository.observeInventory]：库存；
 *  - [FavoriteRepository.observeFavoriteArmors]：`Set<String>`（收藏的防具名）；
 *  - [FavoriteRepository.observeFavoriteQuriousArmors]：`Set<UUID>`（收藏的奇才铠）。
 * 操作：
 *  1. [onFavoriteToggle] 防具收藏；[onQuriousArmorFavoriteToggle] 奇才铠收藏；
 *  2. [onRankSelected] 更新品级并写 [AppPreferencesRepository.setArmorPickerRank]。
 */
@HiltViewModel
class ArmorPickerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    inventoryRepository: InventoryRepository,
    private val favorites: FavoriteRepository,
    private val appPreferences: AppPreferencesRepository,
    gameDb: GameDatabase
) : ViewModel() {

    /**
     * The route's part string must be the exact name of an ArmorPart constant, because Kotlin's
     * enum valueOf throws on any other string. A null part is left as null.
     */
    val part: ArmorPart? = savedStateHandle.toRoute<Route.ArmorPicker>().part?.let(ArmorPart::valueOf)

    /** 有部位时 key 带部位后缀。 */
    val seedKey: String = part?.name?.let { "picker_manual_armor_locks_seed_$it" }
        ?: "picker_manual_armor_locks_seed"
    /**
     * Built the same way as seedKey: the base key plus "_" and the part's enum name, or the base
     * key alone when no part is set.
     */
    val resultKey: String = part?.name?.let { "picker_manual_armor_locks_$it" }
        ?: "picker_manual_armor_locks"

    /**
     * The state is seeded before any flow emits. An unset rank preference is passed to
     * ArmorRank.fromRaw as an empty string. Display names are looked up once here for every rank
     * and part, so they stay fixed for this ViewModel's lifetime.
     */
    private val _uiState = MutableStateFlow(
        ArmorPickerUiState(
            selectedRank = ArmorRank.fromRaw(appPreferences.armorPickerRank().orEmpty()),
            rankDisplayNames = ArmorRank.entries.associateWith { gameDb.displayName(it) },
            partDisplayNames = ArmorPart.entries.associateWith { gameDb.displayName(it) }
        )
    )
    val uiState: StateFlow<ArmorPickerUiState> = _uiState.asStateFlow()

    /**
     * There is no replay. Events emitted while nothing is collecting are lost, and the error field
     * in uiState stays as the lasting record.
     */
    private val _events = MutableSharedFlow<ArmorPickerEvent>()
    val events: SharedFlow<ArmorPickerEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // combine waits until all three flows have emitted at least once. After that, a new
            // value from any one of them rebuilds the whole triple.
            combine(
                inventoryRepository.observeInventory(),
                favorites.observeFavoriteArmors(),
                favorites.observeFavoriteQuriousArmors()
            ) { inventory, favNames, favQurious -> Triple(inventory, favNames, favQurious) }
                .catch { t ->
                    val err = AppError.from(context, t)
                    // catch only sees failures from the three upstream flows. Once it runs, the
                    // combined flow ends, and the state stops updating for the rest of this
                    // ViewModel.
                    _uiState.update { it.copy(isLoading = false, error = err) }
                    _events.emit(ArmorPickerEvent.ShowError(err))
                }
                .collect { (inventory, favNames, favQurious) ->
                    _uiState.update {
                        it.copy(
                            inventory = inventory,
                            favoriteNames = favNames,
                            favoriteQuriousArmorIds = favQurious,
                            isLoading = false
                        )
                    }
                }
        }
    }

    fun onFavoriteToggle(name: String) {
        viewModelScope.launch {
            // The new value is the opposite of the favorite set last delivered by the combined
            // flow, not a fresh read from the repository.
            val isFav = _uiState.value.favoriteNames.contains(name)
            runCatching {
                favorites.toggleArmor(name, !isFav)
            }.onFailure { reportError(it) }
        }
    }

    fun onQuriousArmorFavoriteToggle(id: UUID) {
        viewModelScope.launch {
            // Uses the same snapshot rule as onFavoriteToggle, applied to the set of favorite
            // Qurious armor ids.
            val isFav = _uiState.value.favoriteQuriousArmorIds.contains(id)
            runCatching {
                favorites.toggleQuriousArmor(id, !isFav)
            }.onFailure { reportError(it) }
        }
    }

    /** 更新选中品级并写入偏好；null 表示不限品级。 */
    fun onRankSelected(rank: ArmorRank?) {
        // The state changes at once, before the preference write. If the write fails, the new rank
        // stays selected and only the error is reported.
        _uiState.update { it.copy(selectedRank = rank) }
        viewModelScope.launch {
            runCatching { appPreferences.setArmorPickerRank(rank?.rawValue) }
                .onFailure { reportError(it) }
        }
    }

    /**
     * Unlike the catch path, this leaves isLoading as it is.
     */
    private suspend fun reportError(t: Throwable) {
        val err = AppError.from(context, t)
        _uiState.update { it.copy(error = err) }
        _events.emit(ArmorPickerEvent.ShowError(err))
    }

}
