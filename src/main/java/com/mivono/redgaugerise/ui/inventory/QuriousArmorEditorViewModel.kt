/*
 * Edits one custom armor piece: the navigation route supplies an optional stored id and an
 * optional base armor name, which seed a single state flow that the screen reads. An inventory
 * subscription started in init fills in the list of existing armors and, the first time the edited
 * armor appears, loads its stored values as differences from its base armor. The change handlers
 * clamp their inputs and write single fields into that same state through update. onSaveClick
 * persists the armor derived by the state, and both save and subscription failures go through
 * reportError, which updates the state and emits a one-off event.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.QuriousArmor
import com.mivono.redgaugerise.model.ResistanceType
import com.mivono.redgaugerise.model.SkillLevel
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
class QuriousArmorEditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val gameDb: GameDatabase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val route = savedStateHandle.toRoute<Route.QuriousArmorEditor>()
    /**
     * An id that is not a valid UUID string becomes null, so the screen opens as a new armor with
     * a random id instead of failing.
     */
    private val editingId = route.id?.let { rawId -> runCatching { UUID.fromString(rawId) }.getOrNull() }

    /**
     * isLoaded starts true for a new armor, so the collector never overwrites the user's inputs;
     * when editing it starts false until the stored armor arrives.
     */
    private val _uiState = MutableStateFlow(
        QuriousArmorEditorUiState(
            id = editingId ?: UUID.randomUUID(),
            isEditing = editingId != null,
            baseArmor = route.baseArmorName?.let(gameDb::armor),
            slots = paddedSlots(route.baseArmorName?.let(gameDb::armor)?.slots),
            isLoaded = editingId == null,
        ),
    )
    val uiState: StateFlow<QuriousArmorEditorUiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<QuriousArmorEditorEvent>()
    val events: SharedFlow<QuriousArmorEditorEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // catch only sees upstream failures; once it reports one the flow completes, so later
            // inventory changes no longer reach the state.
            inventory.observeInventory()
                .catch { reportError(it) }
                .collect { inventoryData ->
                    val existingArmor = editingId?.let { id ->
                        inventoryData.quriousArmors.firstOrNull { it.id == id }
                    }
                    // Every branch below tests existingArmor != null && !current.isLoaded, so all
                    // stored values are applied in the same single update, after which isLoaded
                    // becomes true.
                    _uiState.update { current ->
                        // The stored armor's values are copied into the editor only the first time it shows up.
                        val baseArmor = if (existingArmor != null && !current.isLoaded) {
                            existingArmor.baseArmor
                        } else {
                            // After loading, the user's base armor wins, and the stored armor's
                            // base is used only if none is set yet.
                            current.baseArmor ?: existingArmor?.baseArmor
                        }
                        current.copy(
                            existingArmors = inventoryData.quriousArmors,
                            baseArmor = baseArmor,
                            id = existingArmor?.id ?: current.id,
                            skillDeltas = if (existingArmor != null && !current.isLoaded) {
                                // Stored skills are turned back into differences from the base
                                // armor's skills, matching what applySkillDeltas stores.
                                QuriousArmor.extractDelta(existingArmor.skills, existingArmor.baseArmor.skills)
                            } else {
                                current.skillDeltas
                            },
                            deltaDefense = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                // For example, a stored defense of 70 on a base of 60 loads as a
                                // delta of 10; this value is not clamped to the ±50 range that
                                // onDefenseDeltaChange uses.
                                existingArmor.defense - existingArmor.baseArmor.defense
                            } else {
                                current.deltaDefense
                            },
                            deltaFire = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                existingArmor.fireResistance - existingArmor.baseArmor.fireResistance
                            } else {
                                current.deltaFire
                            },
                            deltaWater = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                existingArmor.waterResistance - existingArmor.baseArmor.waterResistance
                            } else {
                                current.deltaWater
                            },
                            deltaIce = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                existingArmor.iceResistance - existingArmor.baseArmor.iceResistance
                            } else {
                                current.deltaIce
                            },
                            deltaThunder = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                existingArmor.thunderResistance - existingArmor.baseArmor.thunderResistance
                            } else {
                                current.deltaThunder
                            },
                            deltaDragon = if (
                                existingArmor != null && !current.isLoaded
                            ) {
                                existingArmor.dragonResistance - existingArmor.baseArmor.dragonResistance
                            } else {
                                current.deltaDragon
                            },
                            slots = when {
                                // The stored slots are sorted and padded, so a stored [1, 3] shows
                                // as [3, 1, 0].
                                existingArmor != null && !current.isLoaded -> paddedSlots(existingArmor.slots)
                                current.slots.isEmpty() -> paddedSlots(baseArmor?.slots)
                                else -> current.slots
                            },
                            isLoaded = existingArmor != null || current.isLoaded,
                            isInitialLoadPending = baseArmor == null && editingId != null,
                        )
                    }
                }
        }
    }

    /**
     * Replaces the whole skill delta list: names unknown to gameDb are dropped, and so are entries
     * whose level is zero.
     */
    fun applySkillDeltas(payload: List<CompactSkillLevel>) {
        val resolvedSkills = payload.mapNotNull { delta ->
            gameDb.skill(delta.skillName)?.let { SkillLevel(it, delta.level) }
        }.filter { it.level != 0 }

        _uiState.update { it.copy(skillDeltas = resolvedSkills) }
    }

    fun onDefenseDeltaChange(value: Int) {
        // For example, 80 is stored as 50 and -70 as -50.
        _uiState.update { it.copy(deltaDefense = value.coerceIn(-50, 50)) }
    }

    fun onResistanceDeltaChange(type: ResistanceType, value: Int) {
        _uiState.update {
            // Resistance deltas use a narrower range than defense, so 15 is stored as 10.
            val clamped = value.coerceIn(-10, 10)
            when (type) {
                ResistanceType.Fire -> it.copy(deltaFire = clamped)
                ResistanceType.Water -> it.copy(deltaWater = clamped)
                ResistanceType.Ice -> it.copy(deltaIce = clamped)
                ResistanceType.Thunder -> it.copy(deltaThunder = clamped)
                ResistanceType.Dragon -> it.copy(deltaDragon = clamped)
            }
        }
    }

    fun onSlotLevelChange(index: Int, level: Int) {
        _uiState.update {
            // The list is padded to three entries before writing, so an index of 0 to 2 always
            // lands even if the state held fewer slots. For example, index 1 with level 6 sets the
            // middle slot to 4. Any other index leaves the values unchanged but still writes the
            // copied list.
            val updated = (it.slots + listOf(0, 0, 0)).take(3).toMutableList()
            if (index in updated.indices) {
                updated[index] = level.coerceIn(0, 4)
            }
            it.copy(slots = updated)
        }
    }

    fun onSaveClick() {
        // The snapshot is taken before launching, so the armor and the duplicate check reflect the
        // state at the moment of the click, not any edits made while saving.
        val current = _uiState.value
        val quriousArmor = current.quriousArmor ?: return
        if (!current.canSave) return

        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            runCatching {
                // A duplicate is not written, but the block still succeeds, so SaveSucceeded is
                // emitted anyway.
                if (!current.isDuplicate) {
                    inventory.saveQuriousArmor(quriousArmor)
                }
            }
                .onSuccess { _events.emit(QuriousArmorEditorEvent.SaveSucceeded) }
                .onFailure { reportError(it) }

            // Also runs after a failure, although reportError has already cleared isSaving.
            _uiState.update { it.copy(isSaving = false) }
        }
    }

    /**
     * Clears both busy flags so the screen is not left waiting, then stores the error in the state
     * and emits it as an event.
     */
    private suspend fun reportError(throwable: Throwable) {
        val error = AppError.from(context, throwable)
        _uiState.update {
            it.copy(
                isSaving = false,
                isInitialLoadPending = false,
                error = error,
            )
        }
        _events.emit(QuriousArmorEditorEvent.ShowError(error))
    }
}

/**
 * Drops empty (zero or negative) slots, sorts the rest highest first and pads or cuts to exactly
 * three entries: [2, 0, 3] becomes [3, 2, 0], [1, 1, 1, 1] becomes [1, 1, 1], and null gives [0,
 * 0, 0].
 */
private fun paddedSlots(slots: List<Int>?): List<Int> {
    val normalized = (slots ?: emptyList()).filter { it > 0 }.sortedDescending()
    return (normalized + listOf(0, 0, 0)).take(3)
}
