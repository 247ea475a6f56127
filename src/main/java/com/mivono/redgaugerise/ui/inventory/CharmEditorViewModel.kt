/*
 * Builds a new talisman in a single state flow. The picker's result replaces the skill list, slot
 * taps add or remove levels, and save writes a Charm whose name is "charm:" followed by a fresh
 * random id. Alongside that, init collects the inventory for the ViewModel's lifetime and keeps
 * only charms with that name prefix as existingCharms, for the duplicate check. Results are sent
 * as one-off events, and errors are also kept in the state.
 */
package com.mivono.redgaugerise.ui.inventory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.AppError
import com.mivono.redgaugerise.model.Charm
import com.mivono.redgaugerise.model.CompactSkillLevel
import com.mivono.redgaugerise.model.SkillLevel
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
 * Creates a talisman: skills come from the skill level picker ([applySkillSelections]), up to three
 * slots are added and removed here, and [onSaveClick] stores it as a custom charm ("charm:<id>").
 * The saved charms are observed so the screen can warn about a duplicate.
 */
@HiltViewModel
class CharmEditorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val inventory: InventoryRepository,
    private val gameDb: GameDatabase,
) : ViewModel() {

    private val _uiState = MutableStateFlow(CharmEditorUiState())
    val uiState: StateFlow<CharmEditorUiState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<CharmEditorEvent>()
    internal val events: SharedFlow<CharmEditorEvent> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            // A failure in the inventory stream is reported once and ends the collection;
            // existingCharms then keeps its last value.
            inventory.observeInventory()
                .catch { t -> reportError(t) }
                .collect { inv ->
                    val custom = inv.charms.filter { it.name.startsWith("charm:") }
                    _uiState.update { it.copy(existingCharms = custom) }
                }
        }
    }

    /** Replaces the skills with the picker's result; unknown skills and level 0 are left out. */
    fun applySkillSelections(items: List<CompactSkillLevel>) {
        // Level 0 entries are dropped before lookup. For example, [(A,2),(B,0),(X,1)] keeps only A
        // at level 2 when X is not in the game data.
        val selections = items.filter { it.level > 0 }.mapNotNull { item ->
            gameDb.skill(item.skillName)?.let { SkillLevel(skill = it, level = item.level) }
        }
        _uiState.update { it.copy(skillSelections = selections) }
    }

    /**
     * Removes by position; an index outside the list removes nothing.
     */
    fun onSkillRemove(index: Int) {
        _uiState.update { state ->
            state.copy(skillSelections = state.skillSelections.filterIndexed { i, _ -> i != index })
        }
    }

    /** Adds a slot of the given level (1-4); a charm has at most three slots, largest first. */
    fun onSlotAdd(level: Int) {
        // Sorting after each add keeps slots in descending order, so [2,1] plus 3 gives [3,2,1]. A
        // fourth add returns the state unchanged.
        _uiState.update { state ->
            if (state.slots.size >= 3) state else state.copy(slots = (state.slots + level).sortedDescending())
        }
    }

    fun onSlotRemove(index: Int) {
        _uiState.update { state ->
            state.copy(slots = state.slots.filterIndexed { i, _ -> i != index })
        }
    }

    fun onSaveClick() {
        val state = _uiState.value
        // Together these checks stop a second tap from starting a second save.
        if (!state.canSave || state.isSaving) return
        _uiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            // The id is made at save time, so every save creates a new charm instead of updating
            // an earlier one.
            val id = UUID.randomUUID()
            val charm = Charm(
                name = "charm:$id",
                localizedName = "",
                sortOrder = 0,
                skills = state.skillSelections,
                id = id,
                slots = state.slots,
            )
            runCatching { inventory.saveCharm(charm) }
                .onSuccess {
                    // isSaving is cleared before the success event, so the state has settled when
                    // the screen reacts.
                    _uiState.update { it.copy(isSaving = false) }
                    _events.emit(CharmEditorEvent.SaveSucceeded)
                }
                .onFailure { t ->
                    _uiState.update { it.copy(isSaving = false) }
                    reportError(t)
                }
        }
    }

    /**
     * Does not touch isSaving; onSaveClick clears it before calling here.
     */
    private suspend fun reportError(t: Throwable) {
        val err = AppError.from(context, t)
        _uiState.update { it.copy(error = err) }
        _events.emit(CharmEditorEvent.ShowError(err))
    }
}
