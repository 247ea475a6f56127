/*
 * Runs a share-import confirmation screen. It reads a `uri` argument from saved state and decodes
 * the share envelope on the IO dispatcher. It turns away packages that name another known game,
 * resolves a build or search payload against `gameDb`, and publishes the result in `uiState`. Two
 * long-running observers keep name-to-id maps that `onSaveClick` uses for overwrites. Saving and
 * adjusting read whatever `parsed` holds at call time, so both do nothing until decoding has
 * succeeded. Every failure goes through `reportError`, which stores the error in state and also
 * emits a `ShowError` event.
 */
package com.mivono.redgaugerise.ui.share

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.repository.SearchSaveError
import com.mivono.redgaugerise.data.share.ShareLink
import com.mivono.redgaugerise.data.share.toLoadout
import com.mivono.redgaugerise.data.share.toSearch
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.BuildSearchSeed
import com.mivono.redgaugerise.model.ExportFile
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.searchSeed
import com.mivono.redgaugerise.ui.navigation.Route
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * 共享文件导入确认屏：
 *   入口参数 `uri` 来自 SavedStateHandle。
 *
 * 流程：
 *   1. 在 IO 线程解码 Uri → `ShareLink.envelopeFrom(uri)`；
 *   2. `app` 字段若已知且非 `redgaugerise` → `foreignGame`（跨游戏拒绝）；
 *   3. 按 `type` 分两路：Build → `toLoadout`/Search → `toSearch`；
 *   4. 暴露 [ImportShareUiState]，屏端据此渲染；
 *   5. [onSaveClick] 写入本地构筑/猎团——同名无「覆盖」开关时由仓库拒绝、有开关在重名上覆盖；
 *   6. [onAdjustInSearch] 把构筑转为搜索种子写入偏好，然后转到搜索页。
 */
class ImportShareViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    val gameDb: GameDatabase,
    private val buildRepository: BuildRepository,
    private val searchRepository: SearchRepository,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    /**
     * If the `uri` argument is missing, `checkNotNull` throws `IllegalStateException` during
     * construction, so this ViewModel cannot be built without it.
     */
    private val uri: Uri = Uri.parse(checkNotNull(savedStateHandle.get<String>("uri")))

    /**
     * Every writer goes through `update`, so the decoder, both list observers and the save path
     * each change only their own fields and do not overwrite one another.
     */
    private val _uiState = MutableStateFlow(ImportShareUiState())
    val uiState: StateFlow<ImportShareUiState> = _uiState.asStateFlow()

    /**
     * This flow has no replay and no buffer. An event emitted while nothing collects is lost, and
     * while a collector is active `emit` suspends until the event is delivered.
     */
    private val _events = MutableSharedFlow<ImportShareEvent>()
    val events: SharedFlow<ImportShareEvent> = _events.asSharedFlow()

    init {
        // Decoding runs at the same time as the two observers below, and the order in which they
        // finish is not fixed.
        viewModelScope.launch { decodeFromUri() }
        // 持续订阅构筑/猎团列表（名 → id），供重名检测与「覆盖」时复用既有 id
        viewModelScope.launch {
            // After `catch` reports a failure the flow completes, so the map keeps its last value
            // and stops updating. For example, builds "A" (id x) and "B" (id y) become `{A=x,
            // B=y}`; if two builds share a name, `associate` keeps the later one.
            buildRepository.observeBuilds().catch { reportError(it) }.collect { list ->
                _uiState.update { it.copy(buildNames = list.associate { b -> b.name to b.id }) }
            }
        }
        viewModelScope.launch {
            searchRepository.observeSearches().catch { reportError(it) }.collect { list ->
                _uiState.update { it.copy(searchNames = list.associate { s -> s.name to s.id }) }
            }
        }
    }

    /**
     * 确认保存。Build 写入构筑库；Search 写入猎团库。
     * [replaceExisting] = true 表示用户在重名下开「覆盖」——沿用同名既有记录 id；
     * false 时用新 id，重名由仓库抛 NameTaken 并 emit [ImportShareEvent.NameTaken]。
     */
    fun onSaveClick(name: String, replaceExisting: Boolean = false) {
        // This snapshot is read once. Override ids come from it even if the lists change while the
        // write is running.
        val s = _uiState.value
        val parsed = s.parsed ?: return
        val n = name.trim()
        // A blank name such as "   " trims to empty and returns silently without any event.
        if (n.isEmpty()) return
        // 防重入：保存写库时禁用按钮，防连点发起两次保存
        if (s.isSaving) return
        // The flag is set before the coroutine is launched, so a second click on the main thread
        // already sees `isSaving` as true.
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            try {
                when (parsed) {
                    is ImportShareUiState.Parsed.Build -> {
                        // 开「覆盖」：复用同名既有 id；否则新 id，重名抛 NameTaken
                        val buildId = (if (replaceExisting) s.buildNames[n] else null) ?: UUID.randomUUID()
                        buildRepository.saveImported(id = buildId, name = n, build = parsed.payload)
                        _events.emit(ImportShareEvent.BuildSaved)
                    }
                    is ImportShareUiState.Parsed.Search -> {
                        // If `replaceExisting` is true but no search has the name `n`, the lookup
                        // gives null and a new UUID is used, so the call acts as an ordinary save.
                        val searchId = (if (replaceExisting) s.searchNames[n] else null) ?: UUID.randomUUID()
                        searchRepository.saveImported(id = searchId, name = n, search = parsed.payload)
                        _events.emit(ImportShareEvent.Saved)
                    }
                }
            } catch (e: BuildSaveError.NameTaken) {
                // Name conflicts are caught before the general `Throwable` branch, which would
                // otherwise turn them into a `ShowError`.
                _events.emit(ImportShareEvent.NameTaken(e.name))
            } catch (e: SearchSaveError.NameTaken) {
                _events.emit(ImportShareEvent.NameTaken(e.name))
            } catch (t: Throwable) {
                reportError(t)
            } finally {
                // This runs after success, failure or cancellation alike, so `isSaving` is cleared
                // in every outcome.
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }

    /**
     * 在猎团中调校：把导入构筑转为 [BuildSearchSeed]，序列化后写入偏好（pendingBuildSearchJson），
     * 写入失败时报告错误；随后 emit [ImportShareEvent.Navigate] 转到搜索页。
     *
     * **边界**：仅 Build 可调校；非 Build 静默忽略。
     */
    fun onAdjustInSearch() {
        // The `searchSeed` conversion runs on the calling thread before the coroutine starts.
        val build = _uiState.value.parsed as? ImportShareUiState.Parsed.Build ?: return
        // 构筑 → 搜索种子
        val seed = build.loadout.searchSeed()
        viewModelScope.launch {
            // runCatching also swallows coroutine cancellation here, so Navigate can still be
            // attempted after a failed write.
            runCatching {
                // Because `SeedJson` sets `encodeDefaults` to false, seed fields that equal their
                // default values are left out of the stored JSON.
                appPreferences.setPendingBuildSearchJson(
                    SeedJson.encodeToString(BuildSearchSeed.serializer(), seed)
                )
            }.onFailure { reportError(it) }
            // 无论写入成功与否都转到搜索页
            _events.emit(ImportShareEvent.Navigate(Route.Search))
        }
    }

    /**
     * `emit` is a suspend call, so even this simple event needs a coroutine.
     */
    fun onDismissClick() {
        viewModelScope.launch { _events.emit(ImportShareEvent.Dismissed) }
    }

    private suspend fun decodeFromUri() {
        try {
            // Reading the envelope from the uri happens on the IO dispatcher. A null envelope is
            // turned into an exception that the outer catch handles.
            val env = withContext(Dispatchers.IO) {
                ShareLink.envelopeFrom(uri)
                    // 解不出 envelope 时用通用错误文案
                    ?: throw IllegalStateException(
                        context.getString(R.string.error_unexpected)
                    )
            }

            // 跨游戏拒绝：其它游戏的共享包不导入
            foreignGameName(env.app)?.let { foreign ->
                _uiState.update { it.copy(isLoading = false, foreignGameName = foreign) }
                // Returning here leaves `parsed` null, so save and adjust stay no-ops for a
                // foreign package.
                return
            }

            // If the payload field for the declared type is missing, it raises the same generic
            // error as an undecodable envelope.
            val parsed: ImportShareUiState.Parsed = when (env.type) {
                ExportFile.FileType.Build -> {
                    val file = env.build
                        ?: throw IllegalStateException(
                            context.getString(R.string.error_unexpected)
                        )
                    val rep = file.toLoadout(gameDb)
                    ImportShareUiState.Parsed.Build(payload = file, loadout = rep)
                }
                ExportFile.FileType.Search -> {
                    val payload = env.search
                        ?: throw IllegalStateException(
                            context.getString(R.string.error_unexpected)
                        )
                    ImportShareUiState.Parsed.Search(payload = payload, search = payload.toSearch(gameDb))
                }
            }

            // These game-data lookups run once, only after parsing has succeeded.
            val maxSharpness = gameDb.maxSharpnessTotal()
            // This maps every `WeaponType` entry to its display name from `gameDb`.
            val weaponNames = WeaponType.entries.associateWith { gameDb.displayName(it) }
            // 默认保存名：envelope 携带的 title 优先；为空时构筑用其自身名称，猎团用空串
            val importName = env.title?.takeIf { it.isNotBlank() } ?: when (parsed) {
                is ImportShareUiState.Parsed.Build -> parsed.payload.name
                is ImportShareUiState.Parsed.Search -> ""
            }
            // One update sets all decode results together and leaves the observers' `buildNames`
            // and `searchNames` untouched.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    parsed = parsed,
                    maxSharpnessTotal = maxSharpness,
                    weaponTypeDisplayNames = weaponNames,
                    suggestedName = importName,
                )
            }
        } catch (t: Throwable) {
            reportError(t)
            // `isLoading` is cleared only after the error has been stored, so the screen leaves
            // loading with the error already in place.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /** 已知非 Rise 的游戏 app slug → 显示用名；未知/缺省返回 null（当本游戏处理）。 */
    private fun foreignGameName(envelopeApp: String?): String? {
        // The check ignores case. For example, "RedGaugeWorld" lowercases to "redgaugeworld" and
        // returns "World", while an unknown slug returns null and the package is imported as
        // usual.
        if (envelopeApp == null || envelopeApp.equals("redgaugerise", ignoreCase = true)) return null
        return when (envelopeApp.lowercase(Locale.ROOT)) {
            "redgaugeworld" -> "World"
            "redgaugewilds" -> "Wilds"
            "redgaugerise" -> "Rise"
            else -> null
        }
    }

    private suspend fun reportError(t: Throwable) {
        // `AppError.from` uses `context` to turn any `Throwable` into an error the screen can
        // display.
        val err = AppError.from(context, t)
        // The error is kept in state as well as emitted, so it stays visible even if the event is
        // lost while nothing collects.
        _uiState.update { it.copy(error = err) }
        _events.emit(ImportShareEvent.ShowError(err))
    }

    private companion object {
        /** 搜索种子的序列化配置。 */
        private val SeedJson = Json {
            // This instance is only used for encoding here, where `ignoreUnknownKeys` has no
            // effect, since that setting applies only to decoding.
            ignoreUnknownKeys = true
            encodeDefaults = false
        }
    }
}
