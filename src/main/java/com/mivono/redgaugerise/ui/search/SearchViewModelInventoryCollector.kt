/*
 * On each inventory emission, stores the inventory in the UI state, then resolves pending manual
 * locks and prunes exclusions against it. The state update runs before both follow-up calls.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.Inventory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchViewModelInventoryCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<Inventory> {
    override suspend fun emit(value: Inventory) {
        viewModel._uiState.update { it.copy(inventory = value) }
        viewModel.hydratePendingManualLocks()
        viewModel.pruneExclusionsForInventory(value)
    }
}
