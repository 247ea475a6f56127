/*
 * Exposes onWeaponStateChange as a (String) -> Unit callback that forwards the state unchanged.
 */
package com.mivono.redgaugerise.ui.efa

internal class OnWeaponStateChange(
    private val viewModel: EFAConfigEditorViewModel,
) : (String) -> Unit {
    override fun invoke(state: String) = viewModel.onWeaponStateChange(state)
}
