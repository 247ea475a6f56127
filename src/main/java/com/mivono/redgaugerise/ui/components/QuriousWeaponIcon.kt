package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.WeaponType

/**
 * Fixes isQurious to true so callers cannot choose the other variant; every other argument passes
 * to WeaponTypeIcon unchanged.
 */
@Composable
fun QuriousWeaponIcon(
    type: WeaponType,
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    contentDescription: String? = null
) {
    WeaponTypeIcon(
        type = type,
        modifier = modifier,
        size = size,
        isQurious = true,
        contentDescription = contentDescription
    )
}
