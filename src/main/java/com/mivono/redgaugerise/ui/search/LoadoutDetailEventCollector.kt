/*
 * Turns each LoadoutDetailEvent from the view model into a UI side effect: an in-app review
 * prompt, closing the screen after a save, or an error snackbar.
 */
package com.mivono.redgaugerise.ui.search

import android.app.Activity

import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController

import com.google.android.play.core.review.ReviewManagerFactory

import kotlinx.coroutines.flow.FlowCollector

internal class LoadoutDetailEventCollector(
    private val navigator: NavHostController,
    private val activity: Activity?,
    private val snackbarState: SnackbarHostState,
    private val showSaveDialog: (Boolean) -> Unit,
) : FlowCollector<LoadoutDetailEvent> {
    override suspend fun emit(value: LoadoutDetailEvent) {
        when (value) {
            is LoadoutDetailEvent.RequestReview -> {
                val act = activity ?: return
                val manager = ReviewManagerFactory.create(act)
                // The review flow is launched only if the request succeeds. A failed request is
                // silently dropped.
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(act, task.result)
                    }
                }
            }
            is LoadoutDetailEvent.BuildSaved -> {
                showSaveDialog(false)
                navigator.popBackStack()
            }
            is LoadoutDetailEvent.ShowError -> {
                // showSnackbar suspends until the snackbar is dismissed, so later events wait
                // until then.
                snackbarState.showSnackbar(value.error.message)
            }
        }
    }
}
