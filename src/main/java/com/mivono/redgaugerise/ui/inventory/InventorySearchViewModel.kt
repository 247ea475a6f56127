/*
 * Backs the inventory search screen by merging three things into one observable state. The first
 * is a catalog index built once in the background. The second is a dynamic index rebuilt from
 * every inventory snapshot. The third is the typed text, which only becomes the applied query
 * after a pause. Every change goes through update with copy, so the coroutines that write to the
 * state each change their own fields without overwriting the others.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivono.redgaugerise.data.game.GameDatabase
import com.mivono.redgaugerise.data.repository.InventoryRepository
import com.mivono.redgaugerise.model.Inventory

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@HiltViewModel
class InventorySearchViewModel
@Inject
constructor(
    private val gameDb: GameDatabase,
    private val inventory: InventoryRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(InventorySearchUiState())
    val uiState: StateFlow<InventorySearchUiState> = _uiState.asStateFlow()

    // Holds at most one pending debounce, because each keystroke cancels the previous one, so only
    // the last text typed within the interval gets applied.
    private var debounceJob: Job? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val index = buildCatalogIndex(gameDb)
            _uiState.update { it.copy(catalog = index) }
        }
        viewModelScope.launch {
            // If the inventory flow throws, catch ends collection quietly and dynamic keeps its
            // last value.
            inventory
                .observeInventory()
                .map { snapshot ->
                    withContext(Dispatchers.Default) { dynamicIndex(snapshot) }
                }
                .catch {}
                .collect { idx -> _uiState.update { it.copy(dynamic = idx) } }
        }
    }

    fun onSearchQueryChange(value: String) {
        debounceJob?.cancel()
        // Blank or whitespace-only input clears the applied query at once with no delay, but keeps
        // the raw draft for display.
        if (value.trim().isEmpty()) {
            _uiState.update { it.copy(draft = value, applied = "") }
            return
        }
        _uiState.update { it.copy(draft = value) }
        // After a short pause, publish the typed draft as the active query.
        debounceJob =
            viewModelScope.launch {
                delay(INVENTORY_SEARCH_INTERVAL_MS)
                // Reads the draft when the timer fires rather than the captured value, so a later
                // draft is still checked for being blank.
                _uiState.update { s ->
                    val nextQuery = if (s.draft.trim().isEmpty()) "" else s.draft
                    s.copy(applied = nextQuery)
                }
            }
    }

    fun clear() {
        debounceJob?.cancel()
        _uiState.update { it.copy(draft = "", applied = "") }
    }

    private fun dynamicIndex(snapshot: Inventory): DynamicInventoryIndex {
        // Only charms whose name starts with "charm:" are indexed.
        val invCharms = snapshot.charms.filter { it.name.startsWith("charm:") }
        val invQwpns =
            snapshot.quriousWeapons.mapNotNull { qw ->
                val w = qw.resolvedWeapon(gameDb) ?: return@mapNotNull null
                QuriousWeaponSearchItem(qw, w)
            }
        val invQars = snapshot.quriousArmors
        return DynamicInventoryIndex(
            charms = indexCharms(invCharms),
            quriousWeapons = indexQuriousWeapons(invQwpns),
            quriousArmors = indexQuriousArmors(invQars),
        )
    }
}
