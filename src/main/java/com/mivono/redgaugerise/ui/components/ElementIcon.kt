/*
 * Shows a WeaponElement's drawable through AppAssetIcon, or an empty Spacer of the same size when
 * it has none, so neighbouring icons keep their alignment.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.model.WeaponElement

@Composable
fun ElementIcon(
    element: WeaponElement,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    contentDescription: String? = null,
) {
    val iconRes = element.iconResOrNull()
    if (iconRes != null) {
        AppAssetIcon(
            iconRes = iconRes,
            modifier = modifier,
            size = size,
            contentDescription = contentDescription,
        )
    } else {
        // The caller's modifier still applies to this blank slot.
        Spacer(modifier.size(size))
    }
}
