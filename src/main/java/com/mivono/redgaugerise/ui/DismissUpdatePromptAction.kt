/*
 * Callback object whose every invocation forwards to the view model's dismiss call.
 */
package com.mivono.redgaugerise.ui

import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel

internal class DismissUpdatePromptAction(
    private val viewModel: UpdatePromptViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismiss()
    }
}
