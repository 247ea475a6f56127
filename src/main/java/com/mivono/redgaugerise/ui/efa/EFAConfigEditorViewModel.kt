/*
 * Backs the editor screen for one EFA config. Construction reads an optional "id" from saved
 * state, fills the static pickers from GameDatabase and preferences, and then either loads the
 * stored config or seeds a new one from the preferred motion. Each user action rewrites the single
 * MutableStateFlow through copy, while one-shot outcomes (validation failures, a name clash,
 * success, errors) go out on a SharedFlow. A collector on observeConfigs keeps the name-to-id map
 * that onSaveClick checks before it deletes or saves through the repository. Weapon type and
 * motion choices are written back to AppPreferencesRepository in separate coroutines, and failures
 * pass through reportError into both the state and an event.
 */
package com.mivono.redgaugerise.ui.efa

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AppPreferencesRepository
import com.mivono.redgaugerise.data.repository.EFAConfigRepository
import com.mivono.redgaugerise.data.repository.EFAConfigSaveError
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.EFAConfig
import com.mivono.redgaugerise.model.HitzoneTarget
import com.mivono.redgaugerise.model.Item
import com.mivono.redgaugerise.model.MotionValue
import com.mivono.redgaugerise.model.MotionValueSelection
import com.mivono.redgaugerise.model.SharpnessMode
import com.mivono.redgaugerise.model.Skill
import com.mivono.redgaugerise.model.SkillUptime
import com.mivono.redgaugerise.model.WeaponType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt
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
 * 判断 HitzoneTarget 自定义值是否有意义填写。
 *
 * 任一肉质值（sever/blunt/shot/fire/water/ice/thunder/dragon）大于 0 时返回 true。
 */
private fun HitzoneTarget.hasValues(): Boolean = with(hitzones) {
    // Only values above zero count, so a target whose eight hitzones are all 0 reads as unset,
    // both here and in the save check.
    sever > 0 || blunt > 0 || shot > 0 || fire > 0 || water > 0 || ice > 0 || thunder > 0 || dragon > 0
}

/**
 * 生成目标摘要显示。
 *
 * - 选了怪物部位：返回 "怪物名 - 部位名"
 * - 有自定义值：返回空字符串
 * - 全部为空：返回 null
 */
private fun HitzoneTarget.summary(gameDb: GameDatabase): String? {
    // Copied into locals so the null checks below smart-cast them to String.
    val monsterName = this.monsterName
    val partName = this.partName
    if (monsterName != null && partName != null) {
        val monster = gameDb.monster(monsterName)
        // Falls back to the raw key when the database has no monster of that name.
        val displayName = monster?.localizedName ?: monsterName
        return "$displayName - ${gameDb.monsterPartName(partName)}"
    }
    if (hasValues()) {
        // An empty string, unlike null, tells the UI that custom values exist even though there is
        // no monster and part to name.
        return ""
    }
    return null
}

@HiltViewModel
class EFAConfigEditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val repository: EFAConfigRepository,
    private val gameDb: GameDatabase,
    private val appPreferences: AppPreferencesRepository,
) : ViewModel() {

    /**
     * A missing or malformed id gives null, and the editor then treats the screen as creating a
     * new config.
     */
    private val editingId: UUID? = savedStateHandle.get<String>("id")?.let {
        runCatching { UUID.fromString(it) }.getOrNull()
    }

    // Fixed for the lifetime of the editor: a new config gets its identity up front.
    private val configId: UUID = editingId ?: UUID.randomUUID()

    /**
     * Read once at construction and exposed as plain values, not as part of the state flow.
     */
    val physicalHitzoneThreshold: Int = gameDb.physicalHitzoneThreshold()
    val elementHitzoneThreshold: Int = gameDb.elementHitzoneThreshold()

    private val _uiState = MutableStateFlow(EFAConfigEditorUiState(configId = configId))
    val uiState: StateFlow<EFAConfigEditorUiState> = _uiState.asStateFlow()

    /**
     * There is no replay and no buffer, so an event emitted while nothing collects is lost rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<EFAConfigEditorEvent>()
    val events: SharedFlow<EFAConfigEditorEvent> = _events.asSharedFlow()

    init {
        // Fortify is kept out of the conditional list and held on its own. The remaining skills
        // are ordered by their type's sortOrder and then by their own.
        val allSkills = gameDb.allSkills()
        val conditionalSkills = allSkills
            .filter { it.hasConditionalEfa && !it.isFortify }
            .sortedWith(compareBy({ it.type.sortOrder }, { it.sortOrder }))
        // Stays null when no skill is flagged as fortify.
        val fortifySkill = allSkills.firstOrNull { it.isFortify }
        // Names the database does not know are skipped, so itemOptions can be shorter than
        // EFA_ITEM_NAMES.
        val itemOptions = EFA_ITEM_NAMES.mapNotNull { gameDb.item(it) }
        // When fromRaw yields null for the stored value or for the empty string, GreatSword is
        // used.
        val savedType =
            WeaponType.fromRaw(appPreferences.preferredWeaponType() ?: "") ?: WeaponType.GreatSword
        val weaponTypeNames = WeaponType.entries.associateWith { gameDb.displayName(it) }

        // Static options are filled synchronously, before the asynchronous loads below can
        // overwrite any fields.
        _uiState.update {
            it.copy(
                weaponType = savedType,
                weaponStates = gameDb.weaponStates(savedType),
                typeDisplayNames = weaponTypeNames,
                conditionalSkills = conditionalSkills,
                fortifySkill = fortifySkill,
                itemOptions = itemOptions,
            )
        }

        // Keeps the name-to-id map of saved configs current for the name check on save.
        viewModelScope.launch {
            // An upstream error is reported and ends this collection, leaving the last map in
            // place. With duplicate names, associate keeps the id of the last config.
            repository.observeConfigs()
                .catch { reportError(it) }
                .collect { configs ->
                    _uiState.update { state ->
                        state.copy(
                            configNames = configs.associate { it.name to it.id },
                        )
                    }
                }
        }

        // Until populate runs, isEditing and canSave stay false. If findById returns null, the
        // form keeps its defaults while configId still equals the requested id.
        if (editingId != null) {
            viewModelScope.launch {
                runCatching { repository.findById(editingId) }
                    .onSuccess { config -> config?.let(::populate) }
                    .onFailure { reportError(it) }
            }
        } else {
            // A new config starts from the preferred motion for the weapon type and
            // half uptime on every conditional skill.
            val selection = resolvedPreferredMotion(savedType)
            // Each uptime is a fraction, so 0.5 means the skill counts as active half the time.
            val uptimes = conditionalSkills.map { SkillUptime(it, 0.5) }
            // A move that needs a weapon state selects it, and otherwise the state is "none".
            val stateId = selection.requiredWeaponStateId(savedType)
                ?: "none"
            _uiState.update {
                it.copy(
                    weaponStateId = stateId,
                    motionValue = selection,
                    skillUptimes = uptimes,
                )
            }
            // isEditing is false here, so canSave becomes true whatever the name.
            recomputeCanSave()
        }
    }

    fun onNameChange(name: String) {
        _uiState.update { it.copy(name = name) }
        // The name rule only applies once isEditing is set by populate.
        recomputeCanSave()
    }

    fun onWeaponTypeChange(type: WeaponType) {
        // The early return stops a repeated tap on the same type from resetting the states and the
        // motion.
        _uiState.update { state ->
            if (state.weaponType == type) return@update state
            val selection = resolvedPreferredMotion(type)
            state.copy(
                weaponType = type,
                weaponStates = gameDb.weaponStates(type),
                weaponStateId = selection.requiredWeaponStateId(type) ?: "none",
                motionValue = selection,
            )
        }
        // Runs even when the type was unchanged, because return@update only leaves the lambda.
        viewModelScope.launch {
            try {
                appPreferences.setPreferredWeaponType(type.rawValue)
            } catch (error: Throwable) {
                reportError(error)
            }
        }
    }

    fun onTargetChange(target: HitzoneTarget) {
        _uiState.update {
            it.copy(target = target, targetDisplayName = target.summary(gameDb))
        }
    }

    fun onSharpnessModeChange(mode: SharpnessMode) {
        _uiState.update { it.copy(sharpnessMode = mode) }
    }

    fun onMotionValueChange(value: MotionValueSelection?) {
        _uiState.update {
            // A null or Custom selection keeps the current state. A Move that needs a state
            // switches to it.
            val stateId = value.requiredWeaponStateId(it.weaponType) ?: it.weaponStateId
            it.copy(weaponStateId = stateId, motionValue = value)
        }
        // Clearing the selection leaves the stored preference as it was.
        if (value != null) {
            // Reads the state after the update so that the stored key uses the current weapon
            // type.
            persistMotion(_uiState.value.weaponType, value)
        }
    }

    /**
     * For example, if the chosen move requires state "x" and the user picks "none", motionValue
     * becomes null, while a move without a requirement survives any state.
     */
    fun onWeaponStateChange(id: String) {
        _uiState.update { state ->
            val requiredId = state.motionValue.requiredWeaponStateId(state.weaponType)
            state.copy(
                weaponStateId = id,
                // A move that needs a different weapon state than the chosen one is dropped.
                motionValue = state.motionValue.takeUnless { requiredId != null && requiredId != id },
            )
        }
    }

    /** The name offered when a new config is saved without one. */
    fun defaultNewConfigName(): String {
        val monsterName = _uiState.value.target.monsterName
        // Tries the localized monster name, then the raw key, then the common_custom string when
        // no monster is targeted.
        return monsterName?.let { gameDb.monster(it)?.localizedName ?: it } ?: context.getString(R.string.common_custom)
    }

    fun motionValues(type: WeaponType): List<MotionValue> = gameDb.motionValues(type)

    /** Label for the weapon-state picker of the given weapon type. */
    fun weaponStateLabel(type: WeaponType): String = when (type) {
        // Long Sword and Lance take their labels from terms, and other types fall back to the
        // weapon's display name.
        WeaponType.LongSword -> gameDb.term("weapon_state:long_sword:label")
        WeaponType.Lance -> gameDb.term("move:lance:Anchor Rage")
        else -> gameDb.displayName(type)
    }

    fun onSkillUptimesChange(uptimes: List<SkillUptime>) {
        _uiState.update { it.copy(skillUptimes = uptimes) }
    }

    fun onItemBonusesChange(items: List<Item>) {
        _uiState.update { it.copy(itemBonuses = items) }
    }

    /**
     * Entries are matched by skill name, so a new Skill instance still replaces the old entry.
     */
    fun onSkillUptimeChange(skill: Skill, uptime: Double) {
        _uiState.update { state ->
            val maximum = if (skill.isFortify) 2.0 else 1.0
            val clamped = uptime.coerceIn(0.0, maximum)
            val list = state.skillUptimes.toMutableList()
            val index = list.indexOfFirst { it.skill.name == skill.name }
            when {
                // Zero or negative uptime removes the entry, so absent and zero mean the same
                // thing.
                clamped <= 0.0 -> if (index >= 0) list.removeAt(index)
                index >= 0 -> list[index] = SkillUptime(skill, clamped)
                else -> list.add(SkillUptime(skill, clamped))
            }
            state.copy(skillUptimes = list)
        }
    }

    /**
     * Only conditional skills shift, and a fortify entry in the list is left as it is.
     */
    fun onAdjustAllUptimes(delta: Double) {
        _uiState.update { state ->
            val list = state.skillUptimes.toMutableList()
            for (skill in state.conditionalSkills) {
                val index = list.indexOfFirst { it.skill.name == skill.name }
                // A skill missing from the list gives index -1, which getOrNull maps to null, so
                // it starts from 0.0.
                val current = list.getOrNull(index)?.uptime ?: 0.0
                val clamped = (current + delta).coerceIn(0.0, 1.0)
                // Rounds to two decimals to absorb floating drift. For example, 0.5 + 0.1 =
                // 0.6000000000000001 becomes 60 and then 0.6.
                val rounded = (clamped * 100.0).roundToInt() / 100.0
                when {
                    // A skill pushed down to 0 drops out of the list, and a later positive delta
                    // appends it at the end.
                    rounded <= 0.0 -> if (index >= 0) list.removeAt(index)
                    index >= 0 -> list[index] = SkillUptime(skill, rounded)
                    else -> list.add(SkillUptime(skill, rounded))
                }
            }
            state.copy(skillUptimes = list)
        }
    }

    /**
     * The item is looked up in the loaded options first, and the database only when that misses.
     */
    fun onItemEnabled(itemName: String, enabled: Boolean) {
        _uiState.update { state ->
            val item = state.itemOptions.firstOrNull { it.name == itemName }
                ?: gameDb.item(itemName)
            val list = state.itemBonuses.toMutableList()
            // Removing first prevents duplicates. If no item is found, disabling still works and
            // enabling adds nothing.
            list.removeAll { it.name == itemName }
            if (enabled) item?.let(list::add)
            state.copy(itemBonuses = list)
        }
    }

    /**
     * Items in one family exclude each other: every name of the family is cleared, then only the
     * selected one is added back, and null leaves the family empty.
     */
    fun onItemFamilySelected(itemNames: List<String>, selectedName: String?) {
        _uiState.update { state ->
            val list = state.itemBonuses.toMutableList()
            list.removeAll { it.name in itemNames }
            if (selectedName != null) {
                val item = state.itemOptions.firstOrNull { it.name == selectedName }
                    ?: gameDb.item(selectedName)
                item?.let(list::add)
            }
            state.copy(itemBonuses = list)
        }
    }

    /**
     * Validates the form and saves the config under [configId].
     *
     * A name held by another config is reported with [EFAConfigEditorEvent.NameTaken]
     * unless [replaceExisting] is set, in which case that other config is deleted first.
     */
    fun onSaveClick(replaceExisting: Boolean = false) {
        // The checks run on one snapshot in a fixed order: hitzone, then motion, then the name
        // prompt. Only the first failure is emitted.
        val state = _uiState.value
        if (!state.canSave || state.isSaving) return
        // A target counts as set when it has a monster name or any positive hitzone value.
        if (!state.target.hasValues() && state.target.monsterName == null) {
            viewModelScope.launch { _events.emit(EFAConfigEditorEvent.HitzoneNotSet) }
            return
        }
        if (state.motionValue == null) {
            viewModelScope.launch { _events.emit(EFAConfigEditorEvent.MotionValueNotSet) }
            return
        }
        // Only new configs prompt for a name. An edited config cannot reach here with a blank
        // name, because canSave is false then.
        if (!state.isEditing && state.name.trim().isEmpty()) {
            viewModelScope.launch { _events.emit(EFAConfigEditorEvent.PromptForName(defaultNewConfigName())) }
            return
        }
        // Set before launching, so a second tap returns early at the isSaving check.
        _uiState.update { it.copy(isSaving = true) }

        viewModelScope.launch {
            try {
                // The state is read again inside the coroutine rather than taken from the earlier
                // snapshot.
                val current = _uiState.value
                val name = current.name.trim()
                // A clash is a trimmed name owned by a different id. For example, with configNames
                // {"Rathalos": A} and configId B, the owner is A, and with configId A there is no
                // clash.
                val owner = current.configNames[name]?.takeIf { it != configId }
                if (owner != null) {
                    if (!replaceExisting) {
                        _events.emit(EFAConfigEditorEvent.NameTaken(name))
                        // Leaving through return@launch still runs the finally block, which clears
                        // isSaving.
                        return@launch
                    }
                    // The other config is removed first so that its name is free when this one is
                    // saved.
                    repository.delete(owner)
                }
                repository.save(
                    EFAConfig(
                        id = configId,
                        name = name,
                        weaponType = current.weaponType,
                        weaponStateId = current.weaponStateId,
                        target = current.target,
                        sharpnessMode = current.sharpnessMode,
                        motionValue = current.motionValue,
                        skillUptimes = current.skillUptimes,
                        itemBonuses = current.itemBonuses,
                    ),
                )
                // Remember the motion for this weapon type once the config is stored.
                current.motionValue?.let { persistMotion(current.weaponType, it) }
                // Carries configId, which for a new config is the id generated at construction.
                _events.emit(EFAConfigEditorEvent.SaveSucceeded(configId))
            } catch (error: EFAConfigSaveError.NameTaken) {
                // A clash reported by the repository itself ends in the same event as the local
                // check.
                _events.emit(EFAConfigEditorEvent.NameTaken(error.name))
            } catch (error: Throwable) {
                reportError(error)
            } finally {
                // Clears the flag on every path, including early exits and failures.
                _uiState.update { it.copy(isSaving = false) }
            }
        }
    }

    /**
     * Marks the form as editing, after which canSave depends on a non-blank name.
     */
    private fun populate(existing: EFAConfig) {
        _uiState.update {
            it.copy(
                isEditing = true,
                name = existing.name,
                weaponType = existing.weaponType,
                weaponStateId = existing.weaponStateId,
                weaponStates = gameDb.weaponStates(existing.weaponType),
                target = existing.target,
                targetDisplayName = existing.target.summary(gameDb),
                sharpnessMode = existing.sharpnessMode,
                motionValue = existing.motionValue,
                skillUptimes = existing.skillUptimes,
                itemBonuses = existing.itemBonuses,
            )
        }
        recomputeCanSave()
    }

    /**
     * A new config is always savable, and an edited one needs a non-blank trimmed name.
     */
    private fun recomputeCanSave() {
        _uiState.update {
            it.copy(
                canSave = !it.isEditing || it.name.trim().isNotEmpty(),
            )
        }
    }

    /** The stored preferred motion for [type]; a move that this weapon type doesn't have is dropped. */
    private fun resolvedPreferredMotion(type: WeaponType): MotionValueSelection? {
        // Custom selections are returned unchanged. A Move is looked up again in the current
        // table, which refreshes its motion value and drops moves this type lacks.
        val selection = appPreferences.preferredMotionValue(type.rawValue) ?: return null
        return when (selection) {
            is MotionValueSelection.Custom -> selection
            is MotionValueSelection.Move -> gameDb.motionValues(type)
                .firstOrNull { it.name == selection.name }
                ?.let { MotionValueSelection.Move(it.name, it.motionValue) }
        }
    }

    /**
     * Null and Custom selections never require a weapon state.
     */
    private fun MotionValueSelection?.requiredWeaponStateId(type: WeaponType): String? {
        val move = this as? MotionValueSelection.Move ?: return null
        return gameDb.motionValues(type).firstOrNull { it.name == move.name }?.requiredWeaponStateId
    }

    /**
     * Fire-and-forget: the caller does not wait, and a failure only surfaces through reportError.
     */
    private fun persistMotion(type: WeaponType, value: MotionValueSelection) {
        viewModelScope.launch {
            try {
                appPreferences.setPreferredMotionValue(type.rawValue, value)
            } catch (error: Throwable) {
                reportError(error)
            }
        }
    }

    /**
     * The error is both kept in state and emitted as an event, so it is shown even if the event is
     * missed.
     */
    private suspend fun reportError(error: Throwable) {
        val appError = AppError.from(context, error)
        _uiState.update { it.copy(error = appError) }
        _events.emit(EFAConfigEditorEvent.ShowError(appError))
    }

    private companion object {
        /**
         * Lookup keys for the item picker. Their order sets the order of itemOptions.
         */
        val EFA_ITEM_NAMES = listOf(
            "Powercharm",
            "Powertalon",
            "Demondrug",
            "Mega Demondrug",
            "Might Seed",
            "Demon Powder",
            "Dango Booster",
        )
    }
}
