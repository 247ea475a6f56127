/*
 * Forwards each selected rank to the view model as a callback object, including null.
 */
package com.mivono.redgaugerise.ui.inventory

import com.mivono.redgaugerise.model.ArmorRank

private class ArmorSetListRankHandler(
    private val viewModel: ArmorSetListViewModel,
) : (ArmorRank?) -> Unit {
    override fun invoke(value: ArmorRank?) {
        viewModel.onRankSelected(value)
    }
}
