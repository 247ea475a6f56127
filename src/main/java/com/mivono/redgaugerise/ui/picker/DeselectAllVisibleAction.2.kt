/*
 * Bundles the visible items, the shared selection map and the navigator into a no-argument
 * callback that forwards them to deselectAllVisible.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController
import com.mivono.redgaugerise.model.WeaponItem

/**
 * Implementing () -> Unit lets an instance stand in wherever a plain click callback is expected.
 */
internal class DeselectAllVisibleAction(
    private val visible: List<WeaponItem>,
    private val selected: SnapshotStateMap<String, Boolean>,
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        deselectAllVisible(visible, selected, navigator)
    }
}
