/*
 * Loads one saved build by the UUID held in saved state, regroups its decorations, and exposes
 * screen state through a StateFlow and one-shot events through a SharedFlow. Three coroutines
 * started in init feed the state: a one-time load of the build, a stream of EFA configs, and a
 * stream of all builds. Each of them, like a manual config choice, calls recompute after updating,
 * which runs EFACalculator on the build and the selected config. Rename and delete go through the
 * repository and announce their outcome as events, and failures go through reportError.
 */
package com.mivono.redgaugerise.ui.build

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.groupedDecorations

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 方案详情 ViewModel —— 加载方案、选配置实时算 EFA、重命名 / 删除。
 *
 * 方案 UUID 由 [SavedStateHandle] 的 `id` 持有。
 */
@HiltViewModel
class BuildDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val buildRepository: BuildRepository,
    private val efaConfigRepository: EFAConfigRepository,
    val gameDb: GameDatabase,
) : ViewModel() {

    /**
     * A missing `id` makes checkNotNull throw, and a malformed string makes UUID.fromString throw,
     * so the ViewModel cannot be built without a valid id.
     */
    private val buildId: UUID = UUID.fromString(checkNotNull(savedStateHandle["id"]))

    /**
     * maxSharpnessTotal is read from gameDb once, at construction.
     */
    private val _uiState = MutableStateFlow(
        BuildDetailUiState(maxSharpnessTotal = gameDb.maxSharpnessTotal()),
    )
    val uiState: StateFlow<BuildDetailUiState> = _uiState.asStateFlow()

    /**
     * No replay is configured, so an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _events = MutableSharedFlow<BuildDetailEvent>()
    val events: SharedFlow<BuildDetailEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // 任何加载失败都交给 reportError
            try {
                // If no build has this id, build stays null and recompute returns early, leaving
                // efaResult unset.
                val build = buildRepository.findById(buildId)?.let() { fetchedBuild ->
                    fetchedBuild.copy(loadout = fetchedBuild.loadout.groupedDecorations())
                }
                _uiState.update {
                    it.copy(build = build, selectedEFAConfigId = build?.efaConfigId, isLoading = false)
                }
                // The config stream may already have filled efaConfigs before the load finishes,
                // so the result is computed again here.
                recompute()
            } catch (e: Throwable) {
                reportError(e)
            }
        }

        viewModelScope.launch {
            efaConfigRepository.observeConfigs().collect { configs ->
                _uiState.update { it.copy(efaConfigs = configs) }
                recompute()
            }
        }

        // 排除自己：重命名时允许与自身同名
        viewModelScope.launch {
            // Every emission overwrites selectedEFAConfigId with the stored one, replacing a
            // choice made through onSelectEFAConfig. If this build is absent from the list, the id
            // becomes null and efaResult is cleared.
            buildRepository.observeBuilds().collect { builds ->
                val others = builds.filter { it.id != buildId }.map { it.name }.toSet()
                // The saved config follows the build, so a choice made on its EFA screen shows here.
                val efaConfigId = builds.find { it.id == buildId }?.efaConfigId
                _uiState.update { it.copy(otherBuildNames = others, selectedEFAConfigId = efaConfigId) }
                recompute()
            }
        }
    }

    /**
     * The choice is kept only in UI state; nothing here persists it.
     */
    fun onSelectEFAConfig(id: UUID) {
        _uiState.update { it.copy(selectedEFAConfigId = id) }
        recompute()
    }

    fun onRename(newName: String) {
        // For example, "  Alpha " is saved as "Alpha", while "   " trims to empty and is ignored.
        val trimmed = newName.trim()
        // 空名直接忽略
        if (trimmed.isEmpty()) return

        viewModelScope.launch {
            try {
                buildRepository.rename(buildId, trimmed)
                // The local name changes only after the repository accepts it, so a NameTaken
                // failure leaves the shown name unchanged.
                _uiState.update { it.copy(build = it.build?.copy(name = trimmed)) }
                _events.emit(BuildDetailEvent.Renamed)
            } catch (taken: BuildSaveError.NameTaken) {
                val msg = context.getString(R.string.common_name_taken)
                _events.emit(BuildDetailEvent.ShowError(AppError(msg)))
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    fun onDeleteClick() {
        viewModelScope.launch {
            try {
                buildRepository.delete(buildId)
                // Deleted is emitted only after the delete has succeeded.
                _events.emit(BuildDetailEvent.Deleted)
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    /**
     * 把当前选配置应用到当前方案算 EFA 结果。
     * 未选配置 → result = null；无方案或选中的配置不存在时保持不变。
     */
    private fun recompute() {
        val state = _uiState.value
        val build = state.build ?: return
        val configId = state.selectedEFAConfigId
        if (configId == null) {
            _uiState.update { it.copy(efaResult = null) }
            return
        }
        // When the selected id is not in efaConfigs, for example before configs arrive, the
        // previous efaResult is kept.
        val efa = state.efaConfigs.firstOrNull { it.id == configId } ?: return
        val result = EFACalculator.calculate(build.loadout, efa, gameDb)
        _uiState.update { it.copy(efaResult = result) }
    }

    private suspend fun reportError(t: Throwable) {
        val error = AppError.from(context, t)
        // Clearing isLoading here ends the loading state even when the initial load fails.
        _uiState.update { it.copy(isLoading = false, error = error) }
        _events.emit(BuildDetailEvent.ShowError(error))
    }
}
