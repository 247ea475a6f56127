/*
 * Turns one-shot editor events into UI side effects: snackbar messages, the name dialog's state
 * and navigation. Because showSnackbar suspends until the message is dismissed, emit returns only
 * then, so a collector that handles events one at a time holds back the next event meanwhile. The
 * two MutableState fields are shared with the screen, which redraws the dialog when they change.
 */
package com.mivono.redgaugerise.ui.efa

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.ui.navigation.Route
import kotlinx.coroutines.flow.FlowCollector

/**
 * 负责消费EFA配置编辑页的一次性事件，并完成Snackbar、导航等UI副作用。
 */
internal class EFAConfigEditorCollector(
    private val fromSearch: Boolean,
    private val navigator: NavHostController,
    private val snackbarState: SnackbarHostState,
    private val nameTakenText: String,
    private val hitzoneNotSetText: String,
    private val motionValueNotSetText: String,
    private val newConfigName: MutableState<String>,
    private val showNameDialog: MutableState<Boolean>,
) : FlowCollector<EFAConfigEditorEvent> {

    override suspend fun emit(event: EFAConfigEditorEvent) {
        when (event) {
            is EFAConfigEditorEvent.SaveSucceeded -> {
                // When opened from search, the saved id goes back as a string under
                // "picker_efa_config" on the Search entry's savedStateHandle. getBackStackEntry
                // requires that entry to be on the back stack.
                if (fromSearch) {
                    navigator.getBackStackEntry(Route.Search::class)
                        .savedStateHandle
                        .set("picker_efa_config", event.id.toString())
                    // Not inclusive, so Search stays as the current destination and can read the
                    // value.
                    navigator.popBackStack(Route.Search::class, inclusive = false, saveState = false)
                } else {
                    navigator.popBackStack()
                }
            }

            is EFAConfigEditorEvent.NameTaken ->
                snackbarState.showSnackbar(nameTakenText)

            is EFAConfigEditorEvent.HitzoneNotSet ->
                snackbarState.showSnackbar(hitzoneNotSetText)

            is EFAConfigEditorEvent.MotionValueNotSet ->
                snackbarState.showSnackbar(motionValueNotSetText)

            is EFAConfigEditorEvent.PromptForName -> {
                // The default name is set first so the dialog opens already filled in.
                newConfigName.value = event.defaultName
                showNameDialog.value = true
            }

            is EFAConfigEditorEvent.ShowError ->
                snackbarState.showSnackbar(event.error.message)
        }
    }
}
