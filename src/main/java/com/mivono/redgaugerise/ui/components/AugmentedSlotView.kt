/*
 * Shows a slot icon with a row of small triangles beneath it that shows how far level sits from
 * baseLevel. When level is higher, the triangles point up and use the upgrade color. When it is
 * lower, they are flipped and use the theme's error color.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.ui.theme.upgradeColor
import androidx.compose.material3.MaterialTheme

@Composable
fun AugmentedSlotView(
    level: Int,
    baseLevel: Int,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SlotIconOrPlaceholder(level, size)
        // The sign sets direction and color. For example, level 5 with baseLevel 3 gives 2 upright
        // triangles, and level 1 with baseLevel 3 gives 2 flipped ones.
        val diff = level - baseLevel
        // When the levels match, no row is emitted, so the column holds only the icon.
        if (diff != 0) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One triangle per level of difference; downgrades point down.
                val count = kotlin.math.abs(diff)
                repeat(count) {
                    val triangleModifier = if (diff > 0) Modifier else Modifier.rotate(180f)
                    // Triangles scale with the icon, so the default 24.dp gives each one about
                    // 6.24.dp.
                    val triangleSize = size * 0.26f
                    val triangleColor = if (diff > 0) upgradeColor() else MaterialTheme.colorScheme.error
                    UpgradeTriangle(
                        modifier = triangleModifier,
                        iconSize = triangleSize,
                        color = triangleColor
                    )
                }
            }
        }
    }
}
