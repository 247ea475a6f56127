/*
 * Paints a solid triangle that points up, in a square canvas iconSize on each side (8 dp by
 * default), using upgradeColor() unless another colour is passed.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.ui.theme.upgradeColor

@Composable
fun UpgradeTriangle(
    modifier: Modifier = Modifier,
    iconSize: Dp = 8.dp,
    color: Color = upgradeColor(),
) {
    Canvas(modifier.size(iconSize)) {
        val p = Path().apply {
            // The apex sits at the top centre and the base runs along the bottom edge, so the
            // triangle spans the full canvas width and height.
            moveTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        drawPath(p, color)
    }
}
