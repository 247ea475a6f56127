/*
 * Private () -> Unit wrapper that calls dismiss on the given view model each time.
 */
package com.mivono.redgaugerise.ui

import com.mivono.redgaugerise.ui.update.UpdatePromptViewModel

private class DismissUpdatePromptActionTwo(
    private val viewModel: UpdatePromptViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dismiss()
    }
}
