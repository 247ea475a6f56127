/*
 * Draws a weapon type's icon in a square of the given size and, when isQurious is true, overlays a
 * corner marker; the marker is placed after the icon in the same Box, so it paints on top.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.model.WeaponType

@Composable
fun WeaponTypeIcon(
    type: WeaponType,
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    isQurious: Boolean = false,
    contentDescription: String? = null,
) {
    // Fixing the Box to size gives the marker's BottomEnd alignment the icon's bounds to anchor
    // against.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.TopStart,
    ) {
        AppAssetIcon(
            iconRes = type.iconRes(),
            size = size,
            contentDescription = contentDescription,
        )
        // At the default 28.dp the marker is 28 × 0.32 = 8.96.dp, nudged 1.dp right and down past
        // the corner.
        if (isQurious) {
            // Small marker in the bottom-end corner, scaled to the icon size
            UpgradeTriangle(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = 1.dp, y = 1.dp),
                iconSize = size * 0.32f,
            )
        }
    }
}
