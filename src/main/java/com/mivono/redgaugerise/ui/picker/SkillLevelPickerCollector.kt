/*
 * Collects picker events and shows each ShowError as a snackbar with the error's message.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class SkillLevelPickerCollector(
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SkillLevelPickerEvent> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so the next event is not handled
     * until then.
     */
    override suspend fun emit(event: SkillLevelPickerEvent) {
        when (event) {
            is SkillLevelPickerEvent.ShowError ->
                snackbarHostState.showSnackbar(event.error.message)
        }
    }
}
