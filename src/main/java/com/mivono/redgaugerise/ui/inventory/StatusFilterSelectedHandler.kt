/*
 * Wraps onStatusFilterSelected as a function value, so the chosen EquipmentStatusFilter reaches
 * the view model unchanged.
 */
package com.mivono.redgaugerise.ui.inventory

internal class StatusFilterSelectedHandler(
    private val viewModel: WeaponListViewModel,
) : (EquipmentStatusFilter) -> Unit {
    override fun invoke(statusFilter: EquipmentStatusFilter) = viewModel.onStatusFilterSelected(statusFilter)
}
