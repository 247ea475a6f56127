/*
 * Holds the detail-screen state for the one search result picked by the route's index and lets the
 * user save that result as a build. Two coroutines started in init keep the state current: one
 * mirrors the shared search session and recomputes the EFA result, and the other maps saved build
 * names to ids. onSaveBuild uses that map to choose between overwriting and creating, then reports
 * the outcome as one-shot events. The name map fills in asynchronously, so an overwrite can reuse
 * an id only after the build list has arrived.
 */
package com.mivono.redgaugerise.ui.search

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.ReviewRequest
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.engine.EFACalculator
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.DecorationGroupingCache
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoadoutDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val buildRepository: BuildRepository,
    val gameDb: GameDatabase,
    private val preferences: SharedPreferences
) : ViewModel() {

    /**
     * The index is fixed for the ViewModel's lifetime; if the result list is too short, getOrNull
     * gives a null loadout rather than throwing.
     */
    private val index: Int = savedStateHandle.toRoute<Route.LoadoutDetail>().index

    private val _uiState = MutableStateFlow(LoadoutDetailUiState(index = index, maxSharpnessTotal = gameDb.maxSharpnessTotal()))
    val uiState: StateFlow<LoadoutDetailUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<LoadoutDetailEvent>()
    val events: SharedFlow<LoadoutDetailEvent> = _events.asSharedFlow()

    private val decorationGrouping = DecorationGroupingCache()

    init {
        // SearchSessionStore 만 단일 소스로 관찰한다. 탐색 결과의 index 번째 loadout 과 EFA 설정/searchName/exclusions 를
        // 한 번에 상태에 반영한다.
        viewModelScope.launch {
            SearchSessionStore.state.collect { session ->
                val loadout = decorationGrouping.get(session.results.getOrNull(index))
                // The result is null when either the loadout or the session's EFA config is
                // missing.
                val result = loadout?.let { l ->
                    session.efaConfig?.let { EFACalculator.calculate(l, it, gameDb) }
                }
                _uiState.update {
                    it.copy(loadout = loadout, efaConfigName = session.efaConfig?.name, efaConfigId = session.efaConfig?.id, searchName = session.searchName, efaResult = result, exclusions = session.exclusions)
                }
            }
        }
        // 저장된 빌드 목록을 구독해 이름→id 매핑(Map)으로 상태에 반영한다.
        viewModelScope.launch {
            buildRepository.observeBuilds()
                .catch { e -> _events.emit(LoadoutDetailEvent.ShowError(AppError.from(context, e))) }
                .collect { builds ->
                    _uiState.update { state -> state.copy(buildNames = builds.associate { it.name to it.id }) }
                }
        }
    }

    /**
     * 현재 loadout 을 name(앞뒤 공백 제거)으로 저장한다. replaceExisting 이고 같은 이름의 빌드가 있으면 그 id로 덮어쓰고,
     * 아니면 새 id로 저장한다. 이름 중복이면 BuildSaveError.NameTaken 이 올라와 이름 중복 오류를 보낸다.
     */
    fun onSaveBuild(name: String, replaceExisting: Boolean = false) {
        val loadout = _uiState.value.loadout ?: return
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        // 덮어쓰기는 replaceExisting 이고 같은 이름의 빌드가 있을 때만 그 id를 재사용한다
        val existingId = _uiState.value.buildNames[trimmed]
        // For example, replaceExisting is true but no build is named "Main" yet, so a fresh random
        // UUID is used.
        val id = if (replaceExisting && existingId != null) existingId else UUID.randomUUID()
        viewModelScope.launch {
            try {
                // The efaConfigId is read when the coroutine runs, while the loadout was captured
                // before launch.
                buildRepository.save(id, trimmed, loadout, _uiState.value.efaConfigId)
                // When recordBuildSave returns true, RequestReview is emitted before BuildSaved.
                if (ReviewRequest.recordBuildSave(preferences)) _events.emit(LoadoutDetailEvent.RequestReview)
                _events.emit(LoadoutDetailEvent.BuildSaved)
            } catch (e: BuildSaveError.NameTaken) {
                _events.emit(LoadoutDetailEvent.ShowError(AppError(context.getString(R.string.common_name_taken))))
            } catch (e: Throwable) {
                _events.emit(LoadoutDetailEvent.ShowError(AppError.from(context, e)))
            }
        }
    }

}
