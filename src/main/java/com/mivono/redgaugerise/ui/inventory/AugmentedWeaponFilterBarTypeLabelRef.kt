package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponType

/**
 * Reference to the filter bar's type label lookup, bound to the given list state.
 */
private class AugmentedWeaponFilterBarTypeLabelRef(
    private val uiState: AugmentedWeaponListUiState,
) : (WeaponType) -> String {
    /**
     * Reads the label from the state captured at construction, not any later state.
     */
    override fun invoke(type: WeaponType): String = uiState.typeLabel(type)
}
