/*
 * Handles SkillListEvent values collected from a flow; because emit suspends, each event is
 * handled only after the previous one finishes.
 */
package com.mivono.redgaugerise.ui.skills

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.coroutines.flow.FlowCollector

// Reacts to one-shot events from the view model: navigation or an error snackbar.
internal class SkillListCollector(
    private val `$navigator`: NavHostController,
    private val `$snackbarHostState`: SnackbarHostState,
) : FlowCollector<SkillListEvent> {
    override suspend fun emit(event: SkillListEvent) {
        when (event) {
            is SkillListEvent.NavigateToSkill -> {
                // Navigates to the detail route built from the event's skill name.
                `$navigator`.navigate(Route.SkillDetail(event.name))
            }

            is SkillListEvent.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so any
                // further events wait until then.
                `$snackbarHostState`.showSnackbar(event.error.message)
            }
        }
    }
}
