/*
 * Forwards each chosen equipment status filter to the view model as a callback object.
 */
package com.mivono.redgaugerise.ui.inventory

private class ArmorSetListStatusFilterHandler(
    private val viewModel: ArmorSetListViewModel,
) : (EquipmentStatusFilter) -> Unit {
    override fun invoke(value: EquipmentStatusFilter) {
        viewModel.onStatusFilterSelected(value)
    }
}
