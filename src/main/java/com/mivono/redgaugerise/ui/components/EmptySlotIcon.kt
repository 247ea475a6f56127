/*
 * Draws the empty-slot icon for a slot level by looking up a drawable with emptySlotIconRes and
 * passing it to AppAssetIcon.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

@Composable
fun EmptySlotIcon(
    level: Int,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    contentDescription: String = stringResource(R.string.slot_level_short, level),
) {
    // A null resource means this level has no icon, so nothing is drawn and no space is taken.
    val iconRes = emptySlotIconRes(level) ?: return
    AppAssetIcon(
        iconRes = iconRes,
        modifier = modifier,
        size = size,
        contentDescription = contentDescription,
    )
}
