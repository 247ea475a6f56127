/*
 * Holds the editing state for one qurious weapon and keeps it consistent: every change copies the
 * UI state and passes it through recomputed, which works out the preview weapon, the slots used
 * and whether saving is allowed, using the game database. The route decides between a new weapon
 * and an existing one. In edit mode, init loads the stored weapon asynchronously and overwrites
 * the config fields, so any edits made before that load finishes are replaced. Save builds the
 * preview instance and upserts it through the repository. Success and failure are sent as one-off
 * events, and errors are also kept in the state.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.R
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.AugmentedWeaponRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.AugmentBonus
import com.mivono.redgaugerise.model.CustomUpgradeMod
import com.mivono.redgaugerise.model.QuriousWeapon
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creates a qurious (augmented) weapon from the route's base weapon name, or edits the stored one
 * named by the route's id: augment levels within the anomaly slot budget, custom upgrades, save.
 */
@HiltViewModel
class AugmentedWeaponEditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AugmentedWeaponRepository,
    val gameDb: GameDatabase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Decodes the typed navigation route from the saved-state arguments; its id and baseWeaponName
     * choose between edit mode and create mode below.
     */
    private val route = savedStateHandle.toRoute<Route.AugmentedWeaponEditor>()

    /** An id that is missing or not a UUID opens the editor for a new weapon. */
    private val editingId = route.id?.let { rawId -> runCatching { UUID.fromString(rawId) }.getOrNull() }

    /**
     * The first state is built synchronously. A new weapon gets a fresh random id, and the base
     * weapon is looked up by the route's name. In edit mode the route name may be null, and the
     * stored values arrive later from init. recomputed runs here too, so canSave and the preview
     * hold real values from the first collection.
     */
    private val _uiState = MutableStateFlow(
        AugmentedWeaponEditorUiState(
            id = editingId ?: UUID.randomUUID(),
            baseWeaponName = route.baseWeaponName,
            baseWeapon = route.baseWeaponName?.let(gameDb::weapon),
            isEditing = editingId != null,
            maxSharpnessTotal = gameDb.maxSharpnessTotal(),
        ).recomputed(),
    )
    val uiState: StateFlow<AugmentedWeaponEditorUiState> = _uiState.asStateFlow()

    /**
     * Uses default settings, with no replay and no extra buffer. emit suspends until every current
     * collector has taken the event, and an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<AugmentedWeaponEditorEvent>()
    val events: SharedFlow<AugmentedWeaponEditorEvent> = _events.asSharedFlow()

    init {
        if (editingId != null) {
            viewModelScope.launch {
                // A thrown lookup is reported through reportError. A null result leaves the
                // initial state untouched.
                runCatching { repository.findById(editingId) }
                    .onSuccess { stored ->
                        if (stored != null) {
                            // update applies the copy against the latest state. Fields outside the
                            // config, such as isSaving and error, are kept, while the base weapon,
                            // budget, augments, upgrades and createTime take the stored values.
                            _uiState.update {
                                it.copy(
                                    baseWeaponName = stored.baseWeaponName,
                                    baseWeapon = stored.baseWeapon(gameDb),
                                    anomalySlotBudget = stored.anomalySlotBudget,
                                    augments = stored.augments,
                                    customUpgrades = stored.customUpgrades,
                                    createTime = stored.createTime,
                                ).recomputed()
                            }
                        }
                    }
                    .onFailure { reportError(it) }
            }
        }
    }

    /** Highest level the game data has a rule for; 0 when the bonus has none. */
    fun maxAugmentLevel(bonus: AugmentBonus): Int =
        (1..AugmentBonus.MAX_LEVEL).lastOrNull { gameDb.augmentRule(bonus, it) != null } ?: 0

    /** Augment slots the bonus takes at this level (the rules hold cumulative costs). */
    fun cumulativeAugmentCost(bonus: AugmentBonus, level: Int): Int =
        if (level <= 0) 0 else gameDb.augmentRule(bonus, level)?.slotCost ?: 0

    /** What the level adds to the base weapon, e.g. "+8" attack or "+4%" affinity; "" at level 0. */
    fun augmentDeltaLabel(bonus: AugmentBonus, level: Int): String {
        // Level 0 and a level with no rule both give an empty label, so the caller can show
        // nothing without any extra check.
        if (level <= 0) return ""
        val rule = gameDb.augmentRule(bonus, level) ?: return ""
        // The base weapon's type picks the element or status class. Without a base weapon those
        // two labels come out empty, while the other bonuses still format from the rule alone.
        val type = _uiState.value.baseWeapon?.type
        return when (bonus) {
            AugmentBonus.Attack -> "+${rule.attackDelta}"
            AugmentBonus.Affinity -> "+${rule.affinityDelta}%"
            // Element and status deltas come from a separate lookup keyed by the weapon's class,
            // not from the rule's fields. For example, level 2 on a weapon whose elementClass is c
            // reads augmentElementDelta(Element, 2, c).
            AugmentBonus.Element -> type?.let {
                "+${gameDb.augmentElementDelta(bonus, level, QuriousWeapon.elementClass(it))}"
            }.orEmpty()
            AugmentBonus.Status -> type?.let {
                "+${gameDb.augmentElementDelta(bonus, level, QuriousWeapon.statusClass(it))}"
            }.orEmpty()
            AugmentBonus.Sharpness -> "+${rule.sharpnessAmount}"
            AugmentBonus.RampageSlotUpgrade -> "+${rule.rampageSlotDelta}"
            AugmentBonus.ShellingLevel -> "+${rule.shellingDelta}"
        }
    }

    /**
     * Sets one bonus's level. A level whose slots would go past the anomaly slot budget is refused
     * with the "not enough augment slots" message, and the config stays as it was.
     */
    fun onAugmentLevelChange(bonus: AugmentBonus, level: Int) {
        val current = _uiState.value
        // The level is clamped to 0..maxAugmentLevel first. With a max of 4, a request for 9
        // becomes 4, and a bonus with no rules is forced to 0.
        val next = current.copy(augments = current.augments.withLevel(bonus, level.coerceIn(0, maxAugmentLevel(bonus))))
            .recomputed()
        // Only a change that raises slots used and breaks the budget is refused. A change that
        // keeps or lowers slots used is accepted even while the config is still over budget, for
        // example after the budget was lowered, so the user can work back under it.
        if (next.augmentSlotsUsed > current.augmentSlotsUsed && next.augmentBudgetViolation) {
            // A coroutine is needed because emit suspends; the state stays exactly as it was.
            viewModelScope.launch {
                _events.emit(AugmentedWeaponEditorEvent.ShowError(AppError.message(context.getString(R.string.augment_slots_exceeded))))
            }
            return
        }
        // Assigned directly because next was derived from the value read at the top of this
        // method.
        _uiState.value = next
    }

    /**
     * Counts are clamped to 0..PER_MOD_CAP per mod. Unlike augment levels, a count that breaks the
     * custom budget is stored anyway, and recomputed then turns canSave off through
     * customBudgetViolation.
     */
    fun onCustomUpgradeChange(mod: CustomUpgradeMod, count: Int) {
        _uiState.update {
            it.copy(customUpgrades = it.customUpgrades.withCount(mod, count.coerceIn(0, CustomUpgradeMod.PER_MOD_CAP)))
                .recomputed()
        }
    }

    /**
     * Clamped to the game's allowed range. A budget below the slots already used is accepted and
     * only disables saving through augmentBudgetViolation.
     */
    fun onAnomalySlotBudgetChange(budget: Int) {
        _uiState.update {
            it.copy(
                anomalySlotBudget = budget.coerceIn(QuriousWeapon.minAnomalySlotBudget, QuriousWeapon.maxAnomalySlotBudget),
            ).recomputed()
        }
    }

    fun onSaveClick() {
        val current = _uiState.value
        // canSave already includes !isSaving, so a second tap while a save is running returns
        // here.
        if (!current.canSave) return
        // A config that yields no preview instance is not saved and gives no feedback.
        val weapon = current.previewInstance() ?: return
        // isSaving is set before launching, so canSave drops at once and the save control
        // disables.
        _uiState.update { it.copy(isSaving = true).recomputed() }
        viewModelScope.launch {
            runCatching { repository.upsert(weapon) }
                .onSuccess { _events.emit(AugmentedWeaponEditorEvent.SaveSucceeded) }
                .onFailure { reportError(it) }
            // Runs after both success and failure. reportError clears isSaving but does not
            // recompute, so this step is what brings canSave back.
            _uiState.update { it.copy(isSaving = false).recomputed() }
        }
    }

    /** Slots used, preview weapon and whether saving is allowed follow from the config. */
    private fun AugmentedWeaponEditorUiState.recomputed(): AugmentedWeaponEditorUiState {
        // The preview instance is built from this state, and both its slot usage and its resolved
        // weapon are computed against the game database; with no instance, used is 0.
        val instance = previewInstance()
        val used = instance?.augmentSlotsUsed(gameDb) ?: 0
        // The violation checks below are read from withUsage, which already carries the fresh
        // augmentSlotsUsed and preview, so any check that depends on them sees the new values.
        val withUsage = copy(augmentSlotsUsed = used, previewWeapon = instance?.resolvedWeapon(gameDb))
        return withUsage.copy(
            canSave = baseWeapon != null && !isSaving &&
                !withUsage.augmentBudgetViolation &&
                !withUsage.customBudgetViolation &&
                !withUsage.anyPerModCapViolation,
        )
    }

    private suspend fun reportError(throwable: Throwable) {
        val error = AppError.from(context, throwable)
        // isSaving is cleared here as well, so a failed save does not leave the screen in its
        // saving state.
        _uiState.update { it.copy(isSaving = false, error = error) }
        _events.emit(AugmentedWeaponEditorEvent.ShowError(error))
    }
}
