/*
 * Receives each emitted EFAConfig list and writes it into the view model's UI state. The selected
 * config id is cleared when no config in the new list has that id for the state's current weapon
 * type.
 */
package com.mivono.redgaugerise.ui.search

import com.mivono.redgaugerise.model.EFAConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SearchViewModelEfaConfigsCollector(
    private val viewModel: SearchViewModel
) : FlowCollector<List<EFAConfig>> {
    override suspend fun emit(value: List<EFAConfig>) {
        viewModel._uiState.update { state ->
            // Keep the selection only if it still matches a config for the current weapon type
            val selectedConfigId = state.selectedEFAConfigId?.takeIf { selectedId ->
                value.any { it.id == selectedId && it.weaponType == state.weaponType }
            }
            // Example: selected id 5 survives only if the new list holds a config with id 5 and
            // the same weaponType as the state; otherwise it becomes null.
            state.copy(
                efaConfigs = value,
                selectedEFAConfigId = selectedConfigId
            )
        }
    }
}
