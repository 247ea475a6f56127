package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.ExclusionHandler
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.skillLevelDisplayComparator
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class SearchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventoryRepository: InventoryRepository,
    private val searchRepository: SearchRepository,
    private val buildRepository: BuildRepository,
    private val efaConfigRepository: EFAConfigRepository,
    private val appPreferences: AppPreferencesRepository,
    private val engine: SearchEngine,
    private val gameDb: GameDatabase,
) : ViewModel() {
    // -----------------------------------------------------------------------
    // Public API for screens
    // -----------------------------------------------------------------------

    private var pendingManualCharmNames: List<String>? = null
    private var pendingManualWeaponLockIds: List<String>? = null
    private var restoredLastSearch: Boolean = false
    private var savedSearchNamesLoaded: Boolean = false

    private val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * Without replay or buffer, an event emitted while nobody collects waits for a collector.
     */
    private val _events = MutableSharedFlow<SearchEvent>()
    val events: SharedFlow<SearchEvent> = _events.asSharedFlow()

    private var stopRequested = AtomicBoolean(false)
    private var searchJob: Job? = null
    private var searchTimerJob: Job? = null

    init {
        // A missing or unrecognised stored weapon type falls back to Great Sword.
        val preferredWeapon = WeaponType.fromRaw(appPreferences.preferredWeaponType() ?: "")
            ?: WeaponType.GreatSword
        // A missing or unrecognised stored gender falls back to Both.
        val preferredGender = Gender.fromRaw(appPreferences.preferredGender() ?: "")
            ?: Gender.Both
        _uiState.update {
            it.copy(
                currentWeaponType = preferredWeapon,
                resultLimit = appPreferences.preferredResultLimit(),
                selectedGender = preferredGender,
                genderDisplayNames = Gender.entries.associateWith { g -> gameDb.displayName(g) },
                weaponTypeDisplayNames = WeaponType.entries.associateWith { w -> gameDb.displayName(w) },
            )
        }
        // Observe inventory / EFA configs / saved searches
        viewModelScope.launch {
            // An error from the inventory flow is reported and ends that collection; inventory
            // stops updating until the view model is recreated.
            inventoryRepository.observeInventory().catch { reportError(it) }.collect { inv ->
                _uiState.update { it.copy(inventory = inv) }
            }
        }
        viewModelScope.launch {
            // As with inventory, a failing config flow is reported and ends that collection.
            efaConfigRepository.observeConfigs().catch { reportError(it) }.collect { list ->
                _uiState.update { it.copy(efaConfigs = list) }
            }
        }
        viewModelScope.launch {
            // As with inventory, a failing saved-search flow is reported and ends that collection.
            searchRepository.observeSearches().catch { reportError(it) }.collect { list ->
                _uiState.update { it.copy(savedSearches = list) }
            }
        }
        // Runs after the initial preference state is set, so a restored search is applied on top
        // of those defaults.
        restoreLastSearchIfNeeded()
        // Route exclusion requests from the session store to the inventory repository.
        SearchSessionStore.exclusionHandler = ExclusionHandler(
            excludeWeapons = { names ->
                viewModelScope.launch {
                    // The weapon type is read when the exclusion runs, not when the handler was
                    // built, so it follows later weapon changes.
                    try { inventoryRepository.excludeWeapons(names, _uiState.value.currentWeaponType); refreshExclusions() }
                    catch (t: Throwable) { reportError(t) }
                }
            },
            excludeArmor = { names ->
                viewModelScope.launch {
                    try { inventoryRepository.excludeArmor(names); refreshExclusions() }
                    catch (t: Throwable) { reportError(t) }
                }
            },
            excludeCharms = { names ->
                viewModelScope.launch {
                    try { inventoryRepository.excludeCharms(names); refreshExclusions() }
                    catch (t: Throwable) { reportError(t) }
                }
            },
            excludeKinsects = { names ->
                viewModelScope.launch {
                    try { inventoryRepository.excludeKinsects(names); refreshExclusions() }
                    catch (t: Throwable) { reportError(t) }
                }
            },
        )
    }

    fun didShowSearchTutorial(): Boolean = appPreferences.didShowSearchTutorial()

    suspend fun markSearchTutorialShown() {
        appPreferences.setDidShowSearchTutorial(true)
    }

    // -----------------------------------------------------------------------
    // UI setters
    // -----------------------------------------------------------------------

    fun onWeaponTypeChange(type: WeaponType) {
        _uiState.update {
            // The selected EFA config survives a weapon change only if a config with that id
            // exists for the new weapon type; otherwise it is cleared.
            val keepConfig = it.selectedEFAConfigId?.takeIf { id ->
                it.efaConfigs.any { c -> c.id == id && c.weaponType == type }
            }
            it.copy(
                currentWeaponType = type,
                selectedEFAConfigId = keepConfig,
                lockedWeapons = emptyList(),
            )
        }
        // Exclusions are refreshed after the state update so they are read against the new weapon
        // type.
        refreshExclusions()
        persistLastSearch()
        viewModelScope.launch {
            // Writing the preference runs asynchronously; a failure is reported but does not undo
            // the weapon change already applied to the state.
            try { appPreferences.setPreferredWeaponType(type.rawValue) } catch (t: Throwable) { reportError(t) }
        }
    }

    fun onTargetSkillsChange(skills: List<SkillLevel>) {
        // Target skills are kept in display order so the stored state matches what the screen
        // shows.
        _uiState.update { it.copy(targetSkills = skills.sortedWith(skillLevelDisplayComparator)) }
        persistLastSearch()
    }

    fun applyTargetSkillNames(payload: List<CompactSkillLevel>) {
        // Entries whose skill name is not found in the game database are silently dropped rather
        // than failing the whole payload.
        val sls = payload.mapNotNull { entry ->
            gameDb.skill(entry.skillName)?.let { SkillLevel(it, entry.level) }
        }
        _uiState.update { it.copy(targetSkills = sls.sortedWith(skillLevelDisplayComparator)) }
        persistLastSearch()
    }

    fun applyTargetRampageSkillName(name: String) {
        // An unknown rampage skill name leaves the current targets unchanged; a known one replaces
        // them with a single entry.
        val rs = gameDb.rampageSkill(name) ?: return
        _uiState.update { it.copy(targetRampageSkills = listOf(rs)) }
        persistLastSearch()
    }

    private companion object {
        /**
         * Lenient Json for persisted search preferences; tolerates unknown
         * and missing fields.
         */
        val SearchPrefsJson: Json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            // Unlike the default, absent optional fields are not written, so a stored search stays
            // small and a later field addition still decodes older data.
            explicitNulls = false
        }
    }
}
