/*
 * Acts as a plain () -> Unit callback, and each invoke forwards to the view model's
 * onDismissClick.
 */
package com.mivono.redgaugerise.ui.share

/** ViewModel の onDismissClick を呼ぶ関数参照。 */
internal class DismissClickReference(
    private val viewModel: ImportShareViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onDismissClick()
    }
}
