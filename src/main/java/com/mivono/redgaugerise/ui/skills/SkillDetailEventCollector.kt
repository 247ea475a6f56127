/*
 * Takes skill detail events from a flow and shows each error's message in a snackbar, suspending
 * until it is dismissed, so errors appear one at a time.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.flow.FlowCollector

private class SkillDetailEventCollector(
  private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SkillDetailEvent> {
    override suspend fun emit(value: SkillDetailEvent) {
      when (value) {
        is SkillDetailEvent.ShowError -> snackbarHostState.showSnackbar(
            message = value.error.message,
        )
      }
    }
}
