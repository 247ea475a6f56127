/*
 * Renders rampage slot icons either as an overlapping horizontal strip from plain levels or as a
 * vertical list of a SlotGroup's slots, each with its decoration name; both overloads draw every
 * icon through RampageSlotIcon.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.SlotGroup

@Composable
fun RampageSlotRow(
    levels: List<Int>,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    // Negative spacing overlaps neighbours, so three 24dp icons span 68dp rather than 72dp.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy((-2).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Levels of zero or below are dropped, so [3, 0, 1] draws two icons.
        for (level in levels.filter { it > 0 }) {
            RampageSlotIcon(level = level, size = size)
        }
    }
}

@Composable
fun RampageSlotRow(
    slotGroup: SlotGroup,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty or all-zero group yields an empty Column.
        for (slot in slotGroup.slots.filter { it.level > 0 }) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                RampageSlotIcon(level = slot.level, size = size)
                // Slots without a decoration show only the icon, with no placeholder text.
                slot.rampageDecoration?.let {
                    Text(
                        text = it.localizedName,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Both callers pass their own size, so this default never applies to them.
 */
@Composable
private fun RampageSlotIcon(
    level: Int,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    AppAssetIcon(
        iconRes = rampageDecorationIconRes(level),
        modifier = modifier,
        size = size,
    )
}
