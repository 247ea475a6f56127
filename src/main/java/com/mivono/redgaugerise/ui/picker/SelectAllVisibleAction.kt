/*
 * Bundles the visible items, selection map, ViewModel, navigator and UI state into a () -> Unit
 * that runs selectAllVisible when it is invoked.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController

internal class SelectAllVisibleAction(
    private val visible: List<ArmorPickerItem>,
    private val selected: SnapshotStateMap<String, Boolean>,
    private val viewModel: ArmorPickerViewModel,
    private val navigator: NavHostController,
    private val uiState: State<ArmorPickerUiState>,
) : () -> Unit {
    /**
     * Every invocation forwards the same five references captured at construction.
     */
    override fun invoke() = selectAllVisible(visible, selected, viewModel, navigator, uiState)
}
