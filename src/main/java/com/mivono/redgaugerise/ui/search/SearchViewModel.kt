/*
 * Holds the weapon, armor and charm search form, runs the search engine on it, and saves, renames
 * and loads named searches and seeds taken from builds. Each edit goes through _uiState.update and
 * is usually followed by persistLastSearch, which stores the draft as JSON in preferences so
 * restoreLastSearchIfNeeded can bring it back later. Edits that touch locks or exclusions also
 * call refreshExclusions, which rebuilds the display rows and pushes the excluded sets to
 * SearchSessionStore. Locks and exclusions are kept apart: locking an item drops it from the
 * exclusion sets, and excluding an item drops its lock. Weapon and charm locks stored by id or
 * name can only be resolved once inventory is known, so until then they wait in pending fields.
 * One-off outcomes such as completion, save results and errors are sent through the events flow.
 */
package com.mivono.redgaugerise.ui.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.BuildRepository
import com.mivono.redgaugerise.data.repository.BuildSaveError
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.data.repository.SearchRepository
import com.mivono.redgaugerise.data.repository.SearchSaveError
import com.mivono.redgaugerise.engine.SearchEngine
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.BuildSearchSeed
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.EmptySlotRequirement
import com.mivono.redgaugerise.model.ExclusionHandler
import com.mivono.redgaugerise.model.ExclusionTarget
import com.mivono.redgaugerise.model.Gender
import com.mivono.redgaugerise.model.Inventory
import com.mivono.redgaugerise.model.Loadout
import com.mivono.redgaugerise.model.LockedArmor
import com.mivono.redgaugerise.model.ManualArmorLock
import com.mivono.redgaugerise.model.ResistanceRequirement
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.Search
import com.mivono.redgaugerise.model.SkillLevel
import com.mivono.redgaugerise.model.WeaponItem
import com.mivono.redgaugerise.model.WeaponType
import com.mivono.redgaugerise.model.searchSeed
import com.mivono.redgaugerise.model.skillLevelDisplayComparator
import com.mivono.redgaugerise.ui.components.DisplayList
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * State holder for the search screen: the search form, running and stopping a search, saved
 * searches, build seeds and exclusions. Manages search parameters and exposes them via
 * [SearchUiState].
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    /** Context used to build error messages. */
    @ApplicationContext internal val context: Context,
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
    /**
     * Together with pendingManualCharmNames above, this holds lock keys read before inventory
     * arrived. The apply methods stash them here, and hydratePendingManualLocks retries them; each
     * field is cleared once its keys have been resolved.
     */
    private var pendingManualWeaponLockIds: List<String>? = null
    /**
     * Set once restoreLastSearchIfNeeded has committed to a restore path, so later calls do
     * nothing. It stays false while that method is still waiting for saved search names.
     */
    private var restoredLastSearch: Boolean = false
    /**
     * While a last search name is stored and this is false, restoreLastSearchIfNeeded returns
     * without restoring, because the name cannot yet be matched to a saved search id.
     */
    internal var savedSearchNamesLoaded: Boolean = false

    /**
     * Every change goes through update. Its lambda may run again if another writer changes the
     * value first, so the lambdas here only compute a copy and have no side effects.
     */
    internal val _uiState = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    /**
     * The buffer holds up to 16 events before emit suspends.
     */
    internal val _events = MutableSharedFlow<SearchEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<SearchEvent> = _events.asSharedFlow()

    /**
     * The engine polls this through shouldStop. It is atomic because the engine may read it on a
     * different thread from the one onCancelSearch writes on. It is reset at start and at finish,
     * so a stop request never carries over into the next run.
     */
    private var stopRequested = AtomicBoolean(false)
    /**
     * Holds the running engine call. This job and the elapsed-time timer below are both cancelled
     * on a new start, when a saved search is loaded and in onCleared; finishSearch also cancels
     * the timer.
     */
    private var searchJob: Job? = null
    private var searchTimerJob: Job? = null

    init {
        // A missing preference, or one that fromRaw does not recognise, falls back to GreatSword
        // for the weapon and Both for the gender.
        val preferredWeapon = WeaponType.fromRaw(appPreferences.preferredWeaponType() ?: "")
            ?: WeaponType.GreatSword
        val preferredGender = Gender.fromRaw(appPreferences.preferredGender() ?: "")
            ?: Gender.Both
        // The display-name maps cover every enum entry, so pickers can label each option without
        // asking gameDb again.
        _uiState.update {
            it.copy(
                weaponType = preferredWeapon,
                resultLimit = appPreferences.preferredResultLimit(),
                gender = preferredGender,
                genderDisplayNames = Gender.entries.associateWith { g -> gameDb.displayName(g) },
                typeDisplayNames = WeaponType.entries.associateWith { w -> gameDb.displayName(w) },
            )
        }
        // Observe inventory / EFA configs / saved searches. An error is reported and ends that
        // collection; the list stops updating until the view model is recreated.
        viewModelScope.launch {
            // Each flow is collected in its own coroutine, so a failure in one flow leaves the
            // other two collections running.
            inventoryRepository.observeInventory()
                .catch { handleInventoryError(this, it) }
                .collect(SearchViewModelInventoryCollector(this@SearchViewModel))
        }
        viewModelScope.launch {
            efaConfigRepository.observeConfigs()
                .catch { handleEfaConfigsError(this, it) }
                .collect(SearchViewModelEfaConfigsCollector(this@SearchViewModel))
        }
        viewModelScope.launch {
            searchRepository.observeSearches()
                .catch { handleSavedSearchesError(this, it) }
                .collect(SearchViewModelSavedSearchesCollector(this@SearchViewModel))
        }
        // The saved-search flow may not have delivered any names yet. In that case, if a last
        // search name is stored, the method returns early without setting restoredLastSearch and
        // can be called again later.
        restoreLastSearchIfNeeded()
        // Exclusions made on the loadout screens come back here through the session store.
        SearchSessionStore.setExclusionHandler(
            ExclusionHandler(
                isLocked = isTargetLockedReference(),
                isExcluded = isTargetExcludedReference(),
                exclude = applyExclusionReference(),
                unexclude = removeExclusionReference(),
            )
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
        // A selected EFA config survives only if it belongs to the new weapon type; otherwise the
        // selection becomes null. Manual weapon locks are dropped on every type change.
        _uiState.update {
            val keepConfig = it.selectedEFAConfigId?.takeIf { id ->
                it.efaConfigs.any { c -> c.id == id && c.weaponType == type }
            }
            it.copy(
                weaponType = type,
                selectedEFAConfigId = keepConfig,
                manualWeaponLocks = emptyList(),
            )
        }
        // Rows are rebuilt and the draft is persisted first. The preferred type is then written in
        // a coroutine, and a failure there reaches the screen as an error event.
        refreshExclusions()
        persistLastSearch()
        viewModelScope.launch {
            try { appPreferences.setPreferredWeaponType(type.rawValue) } catch (t: Throwable) { reportError(t) }
        }
    }

    fun onTargetSkillsChange(skills: List<SkillLevel>) {
        // Targets are kept sorted by skillLevelDisplayComparator on every path that sets them, so
        // the stored order and the shown order match.
        _uiState.update { it.copy(targetSkillLevels = skills.sortedWith(skillLevelDisplayComparator)) }
        persistLastSearch()
    }

    fun applyTargetSkillNames(payload: List<CompactSkillLevel>) {
        // Names that gameDb does not know are dropped silently. Levels are taken as given here,
        // unlike applyBuildSearchSeed, which caps them at the skill's max level.
        val sls = payload.mapNotNull { entry ->
            gameDb.skill(entry.skillName)?.let { SkillLevel(it, entry.level) }
        }
        _uiState.update { it.copy(targetSkillLevels = sls.sortedWith(skillLevelDisplayComparator)) }
        persistLastSearch()
    }

    fun applyTargetRampageSkillName(name: String) {
        // An unknown name leaves the state untouched. A known name replaces the whole rampage list
        // with just that one skill.
        val rs = gameDb.rampageSkill(name) ?: return
        _uiState.update { it.copy(targetRampageSkills = listOf(rs)) }
        persistLastSearch()
    }




    fun onResistancesChange(reqs: List<ResistanceRequirement>) {
        // The list is stored as given, without the clamping or sorting that
        // onResistanceRequirementChange applies.
        _uiState.update { it.copy(resistanceRequirements = reqs) }
        persistLastSearch()
    }

    fun onResistanceRequirementChange(type: ResistanceType, value: Int?) {
        _uiState.update { state ->
            val filtered = state.resistanceRequirements.filter { it.resistance != type }
            // A null value removes that type's requirement. Any other value replaces it, clamped
            // to -5..20, so 25 becomes 20 and -8 becomes -5. The list keeps one entry per type,
            // sorted by enum order.
            val withoutZero = if (value != null) {
                filtered + ResistanceRequirement(type, value.coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT))
            } else {
                filtered
            }
            state.copy(resistanceRequirements = withoutZero.sortedBy { it.resistance.ordinal })
        }
        persistLastSearch()
    }

    fun onAllResistancesStep(delta: Int) {
        _uiState.update { state ->
            val byType = state.resistanceRequirements.associateBy { it.resistance }
            // Starting from an empty list, a positive delta creates one requirement per type at 0,
            // and a zero or negative delta creates them at -1, whatever the size of the delta.
            val newReqs = if (state.resistanceRequirements.isEmpty()) {
                val baseline = if (delta > 0) 0 else -1
                ResistanceType.entries.map { type ->
                    ResistanceRequirement(type, baseline.coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT))
                }
            } else {
                // Otherwise only types already present move, and absent types stay absent. Entries
                // at 3 and 20 with delta +1 become 4 and 20, because 21 is clamped. A lowest entry
                // of -5 with delta -1 gives -6, so the list is cleared.
                val currentMinimum = state.resistanceRequirements.minOf { it.minimumValue }
                // Stepping below the lowest allowed value clears all requirements.
                if (currentMinimum + delta < MIN_RESISTANCE_REQUIREMENT) {
                    emptyList()
                } else {
                    ResistanceType.entries.mapNotNull { type ->
                        byType[type]?.let { req ->
                            ResistanceRequirement(
                                type,
                                (req.minimumValue + delta).coerceIn(MIN_RESISTANCE_REQUIREMENT, MAX_RESISTANCE_REQUIREMENT),
                            )
                        }
                    }
                }
            }
            state.copy(resistanceRequirements = newReqs)
        }
        persistLastSearch()
    }

    fun onEmptySlotRequirementChange(level: Int, count: Int) {
        // Keeps one entry per slot level. A count of zero or less removes that level, and the
        // result is sorted by level.
        _uiState.update { state ->
            val filtered = state.emptySlotRequirements.filter { it.level != level }
            val newList = if (count > 0) filtered + EmptySlotRequirement(level, count) else filtered
            state.copy(emptySlotRequirements = newList.sortedBy { it.level })
        }
        persistLastSearch()
    }

    fun onManualWeaponLocksChange(locks: List<WeaponItem>) {
        // Locking a weapon removes it from the matching exclusion set, by name for base weapons
        // and by id for augmented ones. This keeps any weapon from being both locked and excluded.
        _uiState.update { state ->
            state.copy(
                manualWeaponLocks = locks,
                excludedWeaponNames = state.excludedWeaponNames - locks.filterIsInstance<WeaponItem.Base>().map { it.weapon.name }.toSet(),
                excludedAugmentedWeaponIds = state.excludedAugmentedWeaponIds - locks.filterIsInstance<WeaponItem.Augmented>().map { it.augmentedWeapon.id }.toSet(),
            )
        }
        refreshExclusions()
        persistLastSearch()
    }

    fun onManualArmorLocksChange(locks: List<ManualArmorLock>) {
        // The same rule applies to armor: each locked armor entry is removed from excludedArmor.
        _uiState.update { state ->
            state.copy(
                manualArmorLocks = locks,
                excludedArmor = state.excludedArmor - locks.map { it.armor }.toSet(),
            )
        }
        refreshExclusions()
        persistLastSearch()
    }

    fun onManualCharmLocksChange(locks: List<Charm>) {
        // Charm locks remove the matching ids from excludedCharmIds.
        _uiState.update { state ->
            state.copy(
                manualCharmLocks = locks,
                excludedCharmIds = state.excludedCharmIds - locks.map { it.id }.toSet(),
            )
        }
        refreshExclusions()
        persistLastSearch()
    }

    fun onResultLimitChange(limit: Int) {
        // The result limit is stored as a preference rather than in the persisted draft, so
        // persistLastSearch is not called here.
        _uiState.update { it.copy(resultLimit = limit) }
        viewModelScope.launch {
            runCatching { appPreferences.setPreferredResultLimit(limit) }
                .onFailure { reportError(it) }
        }
    }

    fun onGenderChange(gender: Gender) {
        // Gender is written on its own first because isArmorLockCompatibleWithGender reads it from
        // _uiState.value, not from the state passed to this lambda. Without this step, locks would
        // be checked against the previous gender.
        _uiState.update { it.copy(gender = gender) }
        _uiState.update { state ->
            val manualArmorLocks = if (gender == Gender.Both) {
                state.manualArmorLocks
            } else {
                state.manualArmorLocks.filter(::isArmorLockCompatibleWithGender)
            }
            state.copy(
                gender = gender,
                manualArmorLocks = manualArmorLocks,
            )
        }
        persistLastSearch()
        viewModelScope.launch {
            runCatching { appPreferences.setPreferredGender(gender.rawValue) }
                .onFailure { reportError(it) }
        }
    }



    fun onEFAConfigChange(id: UUID?) {
        // The EFA selection is not part of the persisted draft, so nothing is written to
        // preferences here.
        _uiState.update { it.copy(selectedEFAConfigId = id) }
    }

    fun onResetSearch() {
        // After asNewSearchDocument, the resulting exclusion sets are pushed to the session store
        // and the draft is persisted.
        _uiState.update { it.asNewSearchDocument() }
        pushExclusionsToSession()
        persistLastSearch()
    }

    fun onDeleteTargetSkill(skillName: String) {
        // Removes every target whose skill name matches. An unknown name changes nothing, but the
        // draft is still persisted.
        _uiState.update { state ->
            state.copy(targetSkillLevels = state.targetSkillLevels.filterNot { it.skill.name == skillName })
        }
        persistLastSearch()
    }

    fun onDeleteTargetRampageSkill(skillName: String) {
        _uiState.update { state ->
            state.copy(targetRampageSkills = state.targetRampageSkills.filterNot { it.name == skillName })
        }
        persistLastSearch()
    }

    /** Resolve saved manual weapon lock ids once [uiState] has inventory. */
    fun applyManualWeaponLockIds(ids: List<String>) {
        // Ids are matched against inventory weapons, and ids without a match are dropped.
        // Resolution goes through onManualWeaponLocksChange, so matching exclusions are removed
        // and the draft is persisted as well.
        val inv = _uiState.value.inventory
        // With no inventory yet, the ids are kept for hydratePendingManualLocks and the current
        // locks stay unchanged.
        if (inv == null) {
            pendingManualWeaponLockIds = ids
            return
        }
        val byId = inv.weapons.associateBy { it.id }
        onManualWeaponLocksChange(ids.mapNotNull { byId[it] })
        pendingManualWeaponLockIds = null
    }

    fun applyManualCharmNames(names: List<String>) {
        val inv = _uiState.value.inventory
        if (inv == null) {
            pendingManualCharmNames = names
            return
        }
        // Charms are matched by name. If two charms share a name, associateBy keeps the later one;
        // names without a match are dropped.
        val byName = inv.charms.associateBy { it.name }
        onManualCharmLocksChange(names.mapNotNull { byName[it] })
        pendingManualCharmNames = null
    }


    fun onStartSearch() {
        // Ignored while a search is running. If no inventory is loaded, nothing happens at all,
        // not even an event.
        if (_uiState.value.isSearching) return
        val s = _uiState.value
        val inv = s.inventory ?: return
        // An EFA id that is no longer in efaConfigs resolves to null, and the engine is then told
        // there is no EFA config.
        val efaConfig = s.selectedEFAConfigId?.let { id -> s.efaConfigs.find { it.id == id } }
        val search = Search(
            weaponType = s.weaponType,
            targetSkillLevels = s.targetSkillLevels,
            targetRampageSkills = s.targetRampageSkills,
            resistanceRequirements = s.resistanceRequirements,
            manualWeaponLocks = s.manualWeaponLocks,
            manualArmorLocks = s.manualArmorLocks,
            manualCharmLocks = s.manualCharmLocks,
            excludedWeaponNames = s.excludedWeaponNames,
            excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds,
            excludedArmor = s.excludedArmor,
            excludedCharmIds = s.excludedCharmIds,
            emptySlotRequirements = s.emptySlotRequirements,
            resultLimit = s.resultLimit,
            gender = s.gender
        )
        // The flag is reset before the state says searching, so a stop left over from an earlier
        // run cannot end this one. Results are cleared so the screen shows only this run's
        // progress.
        stopRequested.set(false)
        _uiState.update { it.copy(isSearching = true, isStoppingSearch = false, searchElapsedSeconds = 0, resultsFoundDuringSearch = 0, results = emptyList()) }
        searchJob?.cancel()
        searchTimerJob?.cancel()
        // Counts whole seconds from 0 and never ends by itself; only cancellation stops it.
        searchTimerJob = viewModelScope.launch {
            while (true) {
                delay(1000)
                _uiState.update { it.copy(searchElapsedSeconds = it.searchElapsedSeconds + 1) }
            }
        }
        searchJob = viewModelScope.launch {
            try {
                // onProgress stores the engine's running result count. shouldStop lets the engine
                // poll the flag that onCancelSearch sets.
                val results = engine.search(
                    search = search,
                    inventory = inv,
                    hasEFAConfig = efaConfig != null,
                    onProgress = { count -> _uiState.update { it.copy(resultsFoundDuringSearch = count) } },
                    shouldStop = { stopRequested.get() }
                )
                // Results, targets, the EFA config and the current name go to the session store
                // before finishSearch and the SearchComplete event. Anything that reacts to the
                // event therefore finds them already stored.
                SearchSessionStore.update(results, search.targetSkillLevels, efaConfig, _uiState.value.currentSearchName)
                pushExclusionsToSession()
                finishSearch(results, null)
                _events.emit(SearchEvent.SearchComplete(results.size))
            } catch (e: CancellationException) {
                // Cancellation keeps the results the state already holds, which were emptied at
                // start. The exception is rethrown so the coroutine still ends as cancelled.
                finishSearch(null, null)
                _events.emit(SearchEvent.SearchCancelled)
                throw e
            } catch (t: Throwable) {
                // Any other failure becomes an AppError, which is stored in state and sent as an
                // event.
                val error = AppError.from(context, t)
                finishSearch(null, error)
                _events.emit(SearchEvent.ShowError(error))
            }
        }
    }

    fun onCancelSearch() {
        // Does nothing when idle or already stopping. The coroutine is not cancelled; the engine
        // reads the flag through shouldStop, and whatever engine.search then returns goes through
        // the success path.
        if (!_uiState.value.isSearching || _uiState.value.isStoppingSearch) return
        _uiState.update { it.copy(isStoppingSearch = true) }
        stopRequested.set(true)
    }




    /**
     * Common end of a run: stops the timer and clears both flags. A null results or error argument
     * keeps the current value, so a failed run leaves results empty and an earlier error in place.
     */
    private fun finishSearch(results: List<Loadout>?, error: AppError?) {
        searchTimerJob?.cancel()
        searchTimerJob = null
        stopRequested.set(false)
        _uiState.update {
            it.copy(
                isSearching = false,
                isStoppingSearch = false,
                results = results ?: it.results,
                error = error ?: it.error,
            )
        }
    }

    fun onSaveCurrent(name: String, replaceExisting: Boolean = false, saveAs: Boolean = false) {
        // Blank names are rejected before any state changes.
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        val state = _uiState.value
        // The search is built from a snapshot taken now, so edits made while the save is running
        // are not included.
        val search = Search(
            weaponType = state.weaponType,
            targetSkillLevels = state.targetSkillLevels,
            targetRampageSkills = state.targetRampageSkills,
            resistanceRequirements = state.resistanceRequirements,
            manualWeaponLocks = state.manualWeaponLocks,
            manualArmorLocks = state.manualArmorLocks,
            manualCharmLocks = state.manualCharmLocks,
            excludedWeaponNames = state.excludedWeaponNames,
            excludedAugmentedWeaponIds = state.excludedAugmentedWeaponIds,
            excludedArmor = state.excludedArmor,
            excludedCharmIds = state.excludedCharmIds,
            emptySlotRequirements = state.emptySlotRequirements,
            resultLimit = state.resultLimit,
            gender = state.gender,
        )
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            try {
                // A name clash is reported as NameTaken unless replaceExisting is set. The early
                // return still passes through finally, so isSaving is cleared.
                val existing = searchRepository.findByName(trimmed)
                if (existing != null && !replaceExisting) {
                    _events.emit(SearchEvent.NameTaken(trimmed))
                    return@launch
                }
                val currentId = state.currentSearchId
                // resolveSearchSaveTargetId decides which id is written. A fresh UUID is generated
                // on every call and passed for it to use or ignore.
                val targetId = resolveSearchSaveTargetId(
                    currentSearchId = currentId,
                    existingNameId = existing?.id,
                    replaceExisting = replaceExisting,
                    saveAs = saveAs,
                    newId = UUID.randomUUID(),
                )
                val saved = searchRepository.save(targetId, trimmed, search)
                // The saved entry becomes current, and persistLastSearch then stores its name, so
                // a later restore can bind to this saved search.
                _uiState.update {
                    it.copy(
                        currentSearchId = saved.id,
                        currentSearchName = saved.name,
                    )
                }
                persistLastSearch()
                _events.emit(SearchEvent.SaveSucceeded)
            } catch (error: SearchSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(error.name))
            } catch (error: Throwable) {
                val appError = AppError.from(context, error)
                _uiState.update { it.copy(error = appError) }
                _events.emit(SearchEvent.ShowError(appError))
            } finally {
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }


    // ---- rename current search ----

    fun onRenameCurrent(name: String) {
        // Nothing to rename when there is no current saved search, the new name is blank, or the
        // name is unchanged.
        val trimmed = name.trim()
        val current = _uiState.value
        val id = current.currentSearchId ?: return
        if (trimmed.isEmpty() || trimmed == current.currentSearchName) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            try {
                searchRepository.rename(id, trimmed)
                // State changes only after the repository call succeeds, so a failed rename leaves
                // the old name showing.
                _uiState.update { it.withRenamedSearch(trimmed) }
                persistLastSearch()
            } catch (e: SearchSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(e.name))
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
            } finally {
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }

    // ---- load saved ----

    fun onLoadSaved(id: UUID) {
        viewModelScope.launch {
            // A lookup error is reported as an error event; a missing entry returns silently.
            val entry = try {
                searchRepository.findById(id)
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
                return@launch
            } ?: return@launch
            val search = entry.search
            // Any running search and its timer are cancelled before the form is replaced.
            searchJob?.cancel()
            searchTimerJob?.cancel()
            // Every form field is replaced from the stored search, and run progress and results
            // are reset. The selected EFA config is left as it was.
            _uiState.update {
                it.copy(
                    currentSearchId = entry.id,
                    currentSearchName = entry.name,
                    weaponType = search.weaponType,
                    targetSkillLevels = search.targetSkillLevels
                        .sortedWith(skillLevelDisplayComparator),
                    targetRampageSkills = search.targetRampageSkills,
                    resistanceRequirements = search.resistanceRequirements,
                    emptySlotRequirements = search.emptySlotRequirements,
                    manualWeaponLocks = search.manualWeaponLocks,
                    manualArmorLocks = search.manualArmorLocks,
                    manualCharmLocks = search.manualCharmLocks,
                    excludedWeaponNames = search.excludedWeaponNames,
                    excludedAugmentedWeaponIds = search.excludedAugmentedWeaponIds,
                    excludedArmor = search.excludedArmor,
                    excludedCharmIds = search.excludedCharmIds,
                    resultLimit = search.resultLimit,
                    gender = search.gender,
                    isSearching = false,
                    searchElapsedSeconds = 0L,
                    resultsFoundDuringSearch = 0,
                    results = emptyList(),
                )
            }
            // Rows are rebuilt for the loaded exclusions. The loaded search then becomes the
            // persisted last search, under its own name.
            refreshExclusions()
            persistLastSearch()
        }
    }

    // ---- pick a build as search seed ----

    fun onPickedBuild(id: UUID) {
        viewModelScope.launch {
            // As with saved searches, a lookup error is reported and a missing build returns
            // silently.
            val build = try {
                buildRepository.findById(id)
            } catch (t: Throwable) {
                val err = AppError.from(context, t)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
                return@launch
            } ?: return@launch
            val seed = build.loadout.searchSeed()
            val current = _uiState.value
            // With no existing targets there is nothing to lose, so the seed is applied at once.
            val hasSkills = current.targetSkillLevels.isNotEmpty()
            if (!hasSkills) {
                applyBuildSearchSeed(seed)
            } else {
                // Existing skill targets would be replaced, so ask first.
                _uiState.update { it.copy(seedAwaitingConfirm = seed) }
            }
        }
    }

    fun onConfirmBuildSearchSeed() {
        // The pending seed is cleared first, so the confirmation state is gone whatever
        // applyBuildSearchSeed then does.
        val seed = _uiState.value.seedAwaitingConfirm ?: return
        _uiState.update { it.copy(seedAwaitingConfirm = null) }
        applyBuildSearchSeed(seed)
    }

    fun onCancelBuildSearchSeed() {
        _uiState.update { it.copy(seedAwaitingConfirm = null) }
    }




    /** Consumes the pending build search stored in preferences once; no-op when none is pending. */
    fun consumePendingBuildSearch() {
        // Does nothing when no seed is stored.
        val json = appPreferences.pendingBuildSearchJson() ?: return
        // A blob that fails to decode gives a null seed. It is still cleared from preferences
        // below, so the same bad value is not tried again on every call.
        val seed = runCatching {
            SearchPrefsJson.decodeFromString(BuildSearchSeed.serializer(), json)
        }.getOrNull()
        viewModelScope.launch {
            runCatching { appPreferences.setPendingBuildSearchJson(null) }
                .onFailure { reportError(it) }
        }
        seed?.let { applyBuildSearchSeed(it) }
    }

    /** Overwrites the search draft with a build-search seed. */
    private fun applyBuildSearchSeed(seed: BuildSearchSeed) {
        // Starts from onResetSearch, which also persists, so any field the seed does not set keeps
        // the reset value.
        onResetSearch()

        // Unknown skill names are dropped and levels are capped at the skill's maxLevel; for
        // example, level 7 on a skill with maxLevel 5 becomes 5.
        val targets = seed.targetSkillLevels
            .mapNotNull { lvl ->
                val skill = gameDb.skill(lvl.skillName) ?: return@mapNotNull null
                SkillLevel(skill, level = lvl.level.coerceAtMost(skill.maxLevel))
            }
            .sortedWith(skillLevelDisplayComparator)

        // A seed without a weapon type keeps the current one.
        _uiState.update { s ->
            s.copy(
                weaponType = seed.weaponType ?: s.weaponType,
                targetSkillLevels = targets,
            )
        }
        // Only a seed that carries a weapon type updates the preferred weapon preference.
        seed.weaponType?.let { weapon ->
            viewModelScope.launch {
                runCatching { appPreferences.setPreferredWeaponType(weapon.rawValue) }
                    .onFailure { reportError(it) }
            }
        }

        // Store the seeded draft as the last search.
        persistLastSearch()
    }

    fun onSaveResultAsBuild(loadout: Loadout, name: String) {
        // Blank names are ignored. A duplicate build name arrives as BuildSaveError.NameTaken and
        // is sent as NameTaken; other failures become ShowError.
        val trimmed = name.trim()
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            try {
                buildRepository.save(name = trimmed, loadout = loadout)
                _events.emit(SearchEvent.BuildSaved)
            } catch (e: BuildSaveError.NameTaken) {
                _events.emit(SearchEvent.NameTaken(e.name))
            } catch (e: Throwable) {
                val err = AppError.from(context, e)
                _uiState.update { it.copy(error = err) }
                _events.emit(SearchEvent.ShowError(err))
            }
        }
    }

    override fun onCleared() {
        // Stops both jobs, then detaches the exclusion handler, so the session store keeps no
        // callbacks into this view model after it is cleared.
        searchJob?.cancel()
        searchTimerJob?.cancel()
        SearchSessionStore.setExclusionHandler(null)
        super.onCleared()
    }

    /** Whether the given weapon, augmented weapon, armor or charm is currently excluded. */
    internal fun isTargetExcluded(target: ExclusionTarget): Boolean {
        // Tests membership in the exclusion sets: weapons by name, augmented weapons and charms by
        // id, and armor by LockedArmor equality.
        val s = _uiState.value
        return when (target) {
            is ExclusionTarget.Weapon -> target.name in s.excludedWeaponNames
            is ExclusionTarget.AugmentedWeapon ->
                target.id in s.excludedAugmentedWeaponIds
            is ExclusionTarget.Armor -> target.armor in s.excludedArmor
            is ExclusionTarget.Charm -> target.id in s.excludedCharmIds
        }
    }




    internal fun isTargetLocked(target: ExclusionTarget): Boolean {
        // Mirrors isTargetExcluded for the lock lists, telling base and augmented weapon locks
        // apart by their WeaponItem subtype.
        val s = _uiState.value
        return when (target) {
            is ExclusionTarget.Armor -> s.manualArmorLocks.any { it.armor == target.armor }
            is ExclusionTarget.Weapon -> s.manualWeaponLocks.any { it is WeaponItem.Base && it.weapon.name == target.name }
            is ExclusionTarget.AugmentedWeapon -> s.manualWeaponLocks.any { it is WeaponItem.Augmented && it.augmentedWeapon.id == target.id }
            is ExclusionTarget.Charm -> s.manualCharmLocks.any { it.id == target.id }
        }
    }

    internal fun applyExclusion(target: ExclusionTarget) {
        // Excluding an item drops any matching lock in the same update, so nothing is locked and
        // excluded at once. Adding an item the set already holds changes nothing.
        _uiState.update { s ->
            when(target) {
                is ExclusionTarget.Armor -> s.copy(
                    manualArmorLocks = s.manualArmorLocks.filterNot { it.armor == target.armor },
                    excludedArmor = s.excludedArmor + target.armor
                )
                is ExclusionTarget.Weapon -> s.copy(
                    manualWeaponLocks = s.manualWeaponLocks.filterNot { it is WeaponItem.Base && it.weapon.name == target.name },
                    excludedWeaponNames = s.excludedWeaponNames + target.name
                )
                is ExclusionTarget.AugmentedWeapon -> s.copy(
                    manualWeaponLocks = s.manualWeaponLocks.filterNot { it is WeaponItem.Augmented && it.augmentedWeapon.id == target.id },
                    excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds + target.id
                )
                is ExclusionTarget.Charm -> s.copy(
                    manualCharmLocks = s.manualCharmLocks.filterNot { it.id == target.id },
                    excludedCharmIds = s.excludedCharmIds + target.id
                )
            }
        }
        refreshExclusions()
        persistLastSearch()
    }

    internal fun removeExclusion(target: ExclusionTarget) {
        // Only the exclusion set changes here; a lock that applyExclusion dropped is not brought
        // back.
        _uiState.update { s ->
            when(target) {
                is ExclusionTarget.Armor -> s.copy(excludedArmor = s.excludedArmor - target.armor)
                is ExclusionTarget.Weapon -> s.copy(excludedWeaponNames = s.excludedWeaponNames - target.name)
                is ExclusionTarget.AugmentedWeapon -> s.copy(excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds - target.id)
                is ExclusionTarget.Charm -> s.copy(excludedCharmIds = s.excludedCharmIds - target.id)
            }
        }
        refreshExclusions()
        persistLastSearch()
    }

    private fun refreshExclusions() {
        // Rows are derived from the state inside the update, then the sets are pushed to the
        // session store.
        _uiState.update { s ->
            s.copy(exclusionRows = buildExclusionRows(s))
        }
        pushExclusionsToSession()
    }

    private fun pushExclusionsToSession() {
        val s = _uiState.value
        // Sends a snapshot of the four sets, read after the update above has been applied.
        SearchSessionStore.setExclusions(
            ExclusionState(s.excludedWeaponNames, s.excludedAugmentedWeaponIds, s.excludedArmor, s.excludedCharmIds)
        )
    }

    private fun buildExclusionRows(state: SearchUiState): List<ExclusionRowData> {
        val inv = state.inventory
        // Armor whose set is missing from this map sorts after every known set within the same
        // part.
        val setOrderMap = gameDb.armorSets().associate { it.name to it.sortOrder }

        val weapons = mutableListOf<Pair<Int, ExclusionRowData>>()
        // An excluded name that gameDb cannot resolve gets no row but stays in the set.
        state.excludedWeaponNames.forEach { name ->
            val w = gameDb.weapon(name) ?: return@forEach
            weapons += w.sortOrder to ExclusionRowData(
                key = "weapon:$name",
                title = w.localizedName,
                icon = ExclusionRowIcon.Weapon(w.type, false),
                target = ExclusionRowTarget.Weapon(name),
            )
        }
        // Augmented weapons are looked up in inventory only, so they get no row before inventory
        // loads or after they leave it.
        state.excludedAugmentedWeaponIds.forEach { id ->
            val aw = inv?.weapons?.filterIsInstance<WeaponItem.Augmented>()
                ?.find { it.augmentedWeapon.id == id } ?: return@forEach
            weapons += aw.weapon.sortOrder to ExclusionRowData(
                key = "augmentedWeapon:$id",
                title = aw.localizedName,
                icon = ExclusionRowIcon.Weapon(aw.type, true),
                target = ExclusionRowTarget.AugmentedWeapon(id),
            )
        }

        // Charm titles join each skill's name and level in the list style of the device's first
        // locale.
        val displayList = DisplayList.forLocale(context.resources.configuration.locales[0])
        // Charms keep the set's iteration order; weapons and armor are sorted.
        val charms = state.excludedCharmIds.mapNotNull { id ->
            val c = inv?.charms?.find { it.id == id } ?: return@mapNotNull null
            ExclusionRowData(
                key = "charm:$id",
                title = displayList.join(c.skills.map { "${it.skill.localizedName} ${it.level}" }),
                icon = ExclusionRowIcon.Charm,
                target = ExclusionRowTarget.Charm(id),
            )
        }

        val armors = mutableListOf<Triple<Int, Int, ExclusionRowData>>()
        state.excludedArmor.forEach { locked ->
            when (locked) {
                is LockedArmor.Base -> {
                    val a = gameDb.armor(locked.name) ?: return@forEach
                    // Armor sorts by part first and then by set order. Within one part, a known
                    // set comes before any set missing from setOrderMap.
                    val setSort = setOrderMap[a.setName] ?: Int.MAX_VALUE
                    armors += Triple(a.part.sortOrder, setSort, ExclusionRowData(
                        key = "armor:${locked.name}",
                        title = a.localizedName,
                        icon = ExclusionRowIcon.Armor(a.part, false),
                        target = ExclusionRowTarget.Armor(locked),
                    ))
                }
                is LockedArmor.Qurious -> {
                    val qa = inv?.quriousArmors?.find { it.id == locked.uuid } ?: return@forEach
                    val a = qa.baseArmor
                    val setSort = setOrderMap[a.setName] ?: Int.MAX_VALUE
                    armors += Triple(a.part.sortOrder, setSort, ExclusionRowData(
                        key = "quriousArmor:${locked.quriousArmorId}",
                        title = a.localizedName,
                        icon = ExclusionRowIcon.Armor(a.part, true),
                        target = ExclusionRowTarget.Armor(locked),
                    ))
                }
            }
        }

        // Final order is weapons by sortOrder, then charms, then armor. Each key carries a kind
        // prefix, so keys from different kinds cannot collide.
        return weapons.sortedBy { it.first }.map { it.second } +
            charms +
            armors.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }

    fun onRemoveExclusion(target: ExclusionRowTarget) {
        // Converts a row target back into the matching ExclusionTarget; the cases map one to one.
        val t = when (target) {
            is ExclusionRowTarget.Weapon -> ExclusionTarget.Weapon(target.name)
            is ExclusionRowTarget.AugmentedWeapon -> ExclusionTarget.AugmentedWeapon(target.id)
            is ExclusionRowTarget.Armor -> ExclusionTarget.Armor(target.armor)
            is ExclusionRowTarget.Charm -> ExclusionTarget.Charm(target.id)
        }
        removeExclusion(t)
    }


    internal fun pruneExclusionsForInventory(inv: Inventory) {
        // Builds sets of everything still in inventory, and drops exclusions that fall outside
        // them. For example, excluded charm ids {a, b} with only a still owned leave {a}.
        val weaponNames = inv.weapons.filterIsInstance<WeaponItem.Base>().map { it.weapon.name }.toSet()
        val awIds = inv.weapons.filterIsInstance<WeaponItem.Augmented>().map { it.augmentedWeapon.id }.toSet()
        val armorNames = inv.armors.map { it.name }.toSet()
        val quriousIds = inv.quriousArmors.map { it.id }.toSet()
        val charmIds = inv.charms.map { it.id }.toSet()

        _uiState.update {
            it.copy(
                excludedWeaponNames = it.excludedWeaponNames.intersect(weaponNames),
                excludedAugmentedWeaponIds = it.excludedAugmentedWeaponIds.intersect(awIds),
                excludedArmor = it.excludedArmor.filterTo(mutableSetOf()) { entry ->
                    when (entry) {
                        is LockedArmor.Base -> armorNames.contains(entry.name)
                        is LockedArmor.Qurious -> quriousIds.contains(entry.uuid)
                    }
                },
                excludedCharmIds = it.excludedCharmIds.intersect(charmIds),
            )
        }
        // Rows are rebuilt and pushed to the session store, but the draft is not persisted here.
        refreshExclusions()
    }

    private suspend fun reportError(throwable: Throwable) {
        // Used by the background preference writes: stores the error in state and sends ShowError.
        val error = AppError.from(context, throwable)
        _uiState.update { it.copy(error = error) }
        _events.emit(SearchEvent.ShowError(error))
    }

    internal fun restoreLastSearchIfNeeded() {
        // Guards run in this order: already restored; a pending build search, which takes priority
        // over the last search; then a stored name that maps to a saved search, which is loaded
        // through onLoadSaved.
        if (restoredLastSearch) return
        if (appPreferences.pendingBuildSearchJson() != null) return
        val lastName = appPreferences.lastSearchName()
        val savedId = if (lastName != null) _uiState.value.savedSearchNames[lastName] else null
        if (savedId != null) {
            restoredLastSearch = true
            onLoadSaved(savedId)
            return
        }
        // Wait for saved names so we can bind by name instead of blindly restoring JSON.
        if (lastName != null && !savedSearchNamesLoaded) return
        // From here the restore counts as done, even when no JSON is stored or it fails to decode.
        restoredLastSearch = true
        val json = appPreferences.lastSearchJson() ?: return
        val p = runCatching {
            SearchPrefsJson.decodeFromString(PersistedSearch.serializer(), json)
        }.getOrNull() ?: return
        // Armor that is also locked is removed from the exclusions, so the restored draft keeps
        // the lock and exclusion rule.
        val sanitizedExcludedArmor = p.excludedArmor
            .toSet()
            .minus(p.manualArmorLocks.map { it.armor }.toSet())
        _uiState.update {
            // Weapon type and result limit are not in the persisted form, so they keep the
            // preference values set in init. Skills, rampage skills and UUID strings that no
            // longer resolve or parse are dropped.
            it.copy(
                targetSkillLevels = p.targetSkillLevels
                    .mapNotNull { sv -> gameDb.skill(sv.skillName)?.let { skill -> SkillLevel(skill, sv.level) } }
                    .sortedWith(skillLevelDisplayComparator),
                targetRampageSkills = p.targetRampageSkillNames.mapNotNull { gameDb.rampageSkill(it) },
                resistanceRequirements = p.resistanceRequirements,
                emptySlotRequirements = p.emptySlotRequirements,
                manualArmorLocks = p.manualArmorLocks,
                excludedWeaponNames = p.excludedWeaponNames.toSet(),
                excludedAugmentedWeaponIds = p.excludedAugmentedWeaponIds
                    .mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.toSet(),
                excludedArmor = sanitizedExcludedArmor,
                excludedCharmIds = p.excludedCharmIds
                    .mapNotNull { runCatching { UUID.fromString(it) }.getOrNull() }.toSet(),
                gender = p.gender,
            )
        }
        refreshExclusions()
        // Weapon and charm locks come last because they need inventory; without it they wait in
        // the pending fields.
        applyManualWeaponLockIds(p.manualWeaponLocks)
        applyManualCharmNames(p.manualCharmLocks)
    }

    internal fun hydratePendingManualLocks() {
        // Each apply call clears its stash only when inventory is present, so calling this before
        // inventory loads leaves the stash in place.
        pendingManualWeaponLockIds?.let { applyManualWeaponLockIds(it) }
        pendingManualCharmNames?.let { applyManualCharmNames(it) }
    }

    /** True if the lock’s armor is allowed under the current gender filter. */
    private fun isArmorLockCompatibleWithGender(lock: ManualArmorLock): Boolean {
        // Reads gender from current state rather than taking it as a parameter, which is why
        // onGenderChange writes gender before filtering.
        val g = _uiState.value.gender
        if (g == Gender.Both) return true
        val inv = _uiState.value.inventory
        // A base armor missing from gameDb, or a qurious armor missing from inventory, counts as
        // incompatible, so its lock is dropped.
        val armor = when (val a = lock.armor) {
            is LockedArmor.Base -> gameDb.armor(a.name)
            is LockedArmor.Qurious -> inv?.quriousArmors?.find { it.id == a.uuid }?.baseArmor
        } ?: return false
        // Armor marked Both fits any filter; other armor must match the selected gender.
        return when (armor.gender) {
            Gender.Both -> true
            else -> armor.gender == g
        }
    }




    /** Saves the current search as a [PersistedSearch] JSON blob in the app preferences. */
    internal fun persistLastSearch() {
        // Converts the draft to plain keys: weapon locks by id and charm locks by name, which
        // restoreLastSearchIfNeeded resolves by the same keys. EFA selection, weapon type and
        // result limit are left out.
        val s = _uiState.value
        val persisted = PersistedSearch(
            targetSkillLevels = s.targetSkillLevels.map { PersistedSkillLevel(it.skill.name, it.level) },
            targetRampageSkillNames = s.targetRampageSkills.map { it.name },
            resistanceRequirements = s.resistanceRequirements,
            emptySlotRequirements = s.emptySlotRequirements,
            manualWeaponLocks = s.manualWeaponLocks.map { it.id },
            manualArmorLocks = s.manualArmorLocks,
            manualCharmLocks = s.manualCharmLocks.map { it.name },
            excludedWeaponNames = s.excludedWeaponNames.toList(),
            excludedAugmentedWeaponIds = s.excludedAugmentedWeaponIds.map { it.toString() },
            excludedArmor = s.excludedArmor.toList(),
            excludedCharmIds = s.excludedCharmIds.map { it.toString() },
            gender = s.gender,
        )
        // If encoding fails, the error is reported and nothing is written.
        val jsonString = runCatching {
            SearchPrefsJson.encodeToString(PersistedSearch.serializer(), persisted)
        }.getOrElse { t ->
            viewModelScope.launch { reportError(t) }
            return
        }
        // Read the name before launching so the coroutine does not touch _uiState.
        val name = s.currentSearchName
        viewModelScope.launch {
            // Both writes share one runCatching, name first, so if the name write throws, the JSON
            // write is skipped and a single error is reported.
            runCatching {
                appPreferences.setLastSearchName(name)
                appPreferences.setLastSearchJson(jsonString)
            }.onFailure { reportError(it) }
        }
    }


    internal companion object {
        /**
         * These bounds clamp every resistance value set through the single-type and all-types
         * handlers.
         */
        const val MIN_RESISTANCE_REQUIREMENT = -5
        const val MAX_RESISTANCE_REQUIREMENT = 20

        /**
         * Unknown keys are ignored so stored searches and seeds with extra fields still decode;
         * defaults are written so every field is stored.
         */
        val SearchPrefsJson = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
