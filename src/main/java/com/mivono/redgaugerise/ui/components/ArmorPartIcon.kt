/*
 * Draws an armor part's icon in a square box and, when isQurious is true, overlays a small upgrade
 * triangle in the bottom-right corner.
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
import com.mivono.redgaugerise.model.ArmorPart

@Composable
fun ArmorPartIcon(
    part: ArmorPart,
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    isQurious: Boolean = false,
    contentDescription: String? = null,
) {
    Box(modifier = modifier.size(size), contentAlignment = Alignment.TopStart) {
        AppAssetIcon(part.iconRes(), size = size, contentDescription = contentDescription)
        if (isQurious) {
            UpgradeTriangle(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(1.dp, 1.dp),
                iconSize = size * 0.32f,
            )
        }
    }
}
