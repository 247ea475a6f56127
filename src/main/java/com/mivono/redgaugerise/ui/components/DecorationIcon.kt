/*
 * Draws a decoration's slot-level icon as a square of the given size, picking the drawable with
 * decorationIconRes and passing that same size on to AppAssetIcon.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun DecorationIcon(
    slotLevel: Int,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    contentDescription: String? = null
) {
    // The Box applies the size together with the caller's modifier.
    Box(modifier = modifier.size(size)) {
        AppAssetIcon(
            iconRes = decorationIconRes(slotLevel),
            contentDescription = contentDescription,
            size = size
        )
    }
}
