/*
 * Draws the empty-slot icon for a slot level. Any level outside 1 to 4 gets a centered dash in a
 * box of the same size instead.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SlotIconOrPlaceholder(level: Int, size: Dp) {
    // Levels 1 to 4 inclusive get an icon. Zero, negative numbers and 5 or more fall through to
    // the dash.
    if (level in 1..4) {
        EmptySlotIcon(level, size = size)
    } else {
        // No slot: draw a thin dash centered in the slot area
        Box(Modifier.size(size), contentAlignment = Alignment.Center) {
            // The dash is 8.dp narrower than the slot, leaving 4.dp clear on each side. For
            // example, a size of 24.dp gives a 16.dp by 2.dp bar.
            Box(
                Modifier
                    .size(width = size - 8.dp, height = 2.dp)
                    .background(MaterialTheme.colorScheme.onSurfaceVariant),
            )
        }
    }
}
