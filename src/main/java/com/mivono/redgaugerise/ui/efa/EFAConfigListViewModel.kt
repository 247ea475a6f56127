/*
 * Turns the repository's stream of configs into list UI state with a display summary for each
 * config, and sends navigation and error events to the UI over a shared flow. The collector
 * started in init keeps the state current for as long as the view model lives. Deletion goes
 * straight to the repository and reports any failure the same way a stream failure is reported.
 * Summaries resolve weapon, move, monster and part names through GameDatabase.
 */
package com.mivono.redgaugerise.ui.efa

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.MotionValueSelection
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

/**
 * ViewModel 管理 EFA 配置列表。
 *
 * 观察所有 EFAConfig 的 Flow，并为每个配置生成可读的摘要（武器、招式、靶标），
 * 用于 UI 层显示。
 *
 * - 读取或删除失败时，错误写入 UI 状态，并通过 SharedFlow 发给 UI 显示
 * - 摘要生成使用 GameDatabase 进行武器/招式/怪物名称的本地化
 */
@HiltViewModel
class EFAConfigListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: EFAConfigRepository,
    private val gameDb: GameDatabase
) : ViewModel() {

    /** 物理肉质阈值，来自 GameDatabase。 */
    val physicalHitzoneThreshold: Int = gameDb.physicalHitzoneThreshold()

    /** 属性肉质阈值，来自 GameDatabase。 */
    val elementHitzoneThreshold: Int = gameDb.elementHitzoneThreshold()

    /** 内部可变状态。 */
    private val _uiState = MutableStateFlow(EFAConfigListUiState())

    /** 暴露给 Compose 层的只读 UI 状态。 */
    val uiState: StateFlow<EFAConfigListUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and an event sent
     * while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<EFAConfigListEvent>()

    /** 一次性事件流，包括导航意图和错误提示。 */
    val events: SharedFlow<EFAConfigListEvent> = _events.asSharedFlow()

    /**
     * Runs once at construction, so loading starts before the UI subscribes to uiState.
     */
    init {
        // 订阅配置 Flow，收到新列表时更新 UI 状态
        viewModelScope.launch {
            // catch handles only exceptions from upstream and then ends the flow, so after an
            // error no later lists arrive; exceptions thrown inside collect are not caught here.
            repository.observeConfigs()
                .catch { e ->
                    // 将异常转换为 AppError
                    val error = AppError.from(context, e)
                    // Clears the loading flag even though no list arrived; any configs from an
                    // earlier emission stay in the state.
                    _uiState.update { it.copy(isLoading = false, error = error) }
                    // 同时通过事件通道告知 UI 错误内容
                    _events.emit(EFAConfigListEvent.ShowError(error))
                }
                .collect { configs ->
                    // 为每个配置预生成摘要，供 Composable 直接读取
                    _uiState.update { it.copy(
                        configs = configs,
                        summaries = configs.associate { config -> config.id to config.summary() },
                        isLoading = false
                    ) }
                }
        }
    }

    /**
     * 点击"新建配置"按钮。发出导航到新建页的事件。
     */
    fun onCreateClick() {
        // Launched because emit is a suspending call.
        viewModelScope.launch { _events.emit(EFAConfigListEvent.NavigateToCreate) }
    }

    /**
     * 点击某个配置卡片。请求 UI 导航到其编辑页。
     */
    fun onConfigClick(id: UUID) {
        // Only the id is passed, and the edit screen loads the config by that id.
        viewModelScope.launch { _events.emit(EFAConfigListEvent.NavigateToEdit(id)) }
    }

    /**
     * 删除指定配置。
     *
     * - 通过 runCatching 统一处理异常
     * - 失败时记录到 UI 错误状态并发出事件提醒
     */
    fun onDeleteConfig(id: UUID) {
        viewModelScope.launch {
            // The state changes only on failure, because the list itself comes from the flow
            // collected in init.
            runCatching {
                repository.delete(id)
            }.onFailure { e ->
                // 删除失败仅记录到列表错误状态
                val error = AppError.from(context, e)
                // Replaces any earlier error and leaves the loading flag and configs unchanged.
                _uiState.update { it.copy(error = error) }
                _events.emit(EFAConfigListEvent.ShowError(error))
            }
        }
    }

    /**
     * 根据 EFAConfig 的核心字段生成摘要。
     *
     * - 未设置招式值时招式摘要为空字符串
     * - 指定了怪物和部位时，靶标显示为 "怪物名 - 部位名"；否则按肉质是否设置显示 Custom 或 NotSet
     *
     * @return 该配置的 EFAConfigSummary
     */
    private fun EFAConfig.summary(): EFAConfigSummary {
        // 武器类型显示本地化名称
        val weapon = gameDb.displayName(weaponType)
        // 招式优先显示本地化名称，自定义招式直接显示数值
        val motion = motionValue?.let { mv ->
            when (mv) {
                is MotionValueSelection.Move -> {
                    // Looks up the move by name in this weapon's list; if it is missing, the raw
                    // name is used, so Move("X", 30) gives "X (30)".
                    val localizedName = gameDb.motionValues(weaponType)
                        .firstOrNull { it.name == mv.name }
                        ?.localizedName ?: mv.name
                    "$localizedName (${mv.value})"
                }
                is MotionValueSelection.Custom -> {
                    "${mv.value}"
                }
            }
        } ?: ""
        // 靶标优先使用怪物和部位的本地化名称
        val targetName = target.monsterName
        val partName = target.partName
        // Both names must be non-null; if only one is set, the hitzone check below decides the
        // target text.
        val targetPart = if (targetName != null && partName != null) {
            val monsterName = gameDb.monster(targetName)?.localizedName ?: targetName
            val partNameLocalized = gameDb.monsterPartName(partName)
            HitzoneSummary.Text("$monsterName - $partNameLocalized")
        } else {
            val hitzones = target.hitzones
            // If any of the eight hitzone values is above zero, the target counts as Custom; if
            // all are zero or negative, it is NotSet.
            if (hitzones.sever > 0 || hitzones.blunt > 0 || hitzones.shot > 0 ||
                hitzones.fire > 0 || hitzones.water > 0 || hitzones.ice > 0 || hitzones.thunder > 0 ||
                hitzones.dragon > 0
            ) {
                HitzoneSummary.Custom
            } else {
                HitzoneSummary.NotSet
            }
        }
        // When no move is set, motionValue is the empty string and not null, even though the field
        // allows null.
        return EFAConfigSummary(
            weaponType = weapon,
            motionValue = motion,
            target = targetPart
        )
    }
}
