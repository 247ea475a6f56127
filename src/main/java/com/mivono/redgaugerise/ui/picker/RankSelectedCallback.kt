/*
 * Adapts the ViewModel's rank handler into an (ArmorRank) -> Unit for callers that expect a plain
 * function.
 */
package com.mivono.redgaugerise.ui.picker

import com.mivono.redgaugerise.model.ArmorRank

internal class RankSelectedCallback(
    private val viewModel: ArmorPickerViewModel,
) : (ArmorRank) -> Unit {
    override fun invoke(rank: ArmorRank) {
        viewModel.onRankSelected(rank)
    }
}
