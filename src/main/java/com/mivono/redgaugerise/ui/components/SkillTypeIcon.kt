/*
 * Draws the icon for a skill type through AppAssetIcon, at 20.dp unless the caller gives another
 * size.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.model.SkillType

@Composable
fun SkillTypeIcon(
    type: SkillType,
    modifier: Modifier = Modifier,
    size: Dp = 20.dp,
    contentDescription: String? = null,
) {
    // If the type has no icon resource, it returns early and draws nothing.
    val res = type.iconResOrNull() ?: return
    AppAssetIcon(iconRes = res, modifier = modifier, size = size, contentDescription = contentDescription)
}
