/*
 * Function object for any () -> Unit slot; each invocation asks the view model to check for
 * updates.
 */
package com.mivono.redgaugerise.ui

import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel

private class CheckForUpdatesAction(
    private val viewModel: UpdatePromptViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.checkForUpdates()
    }
}
