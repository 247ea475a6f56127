package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.WeaponType

// Binds the filter bar's local type label function to the current ui state.
internal class WeaponFilterTypeLabelFunction(
    private val uiState: WeaponListUiState,
    private val typeLabel: (WeaponListUiState, WeaponType) -> String,
) : (WeaponType) -> String {
    /**
     * The ui state is fixed when this instance is built, so a new state needs a new instance to
     * relabel.
     */
    override fun invoke(type: WeaponType) = typeLabel(uiState, type)
}
