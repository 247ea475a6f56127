/*
 * Provides an info icon button that calls onClick when tapped. The icon can be any size while the
 * button keeps a minimum touch area.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Opens the crafting recipe of an item. Callers end [contentDescription] with the item name so
 * rows stay distinguishable for screen readers.
 */
@Composable
fun CraftInfoButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
) {
    // Keeps the touch target at least 48dp whatever the icon size, like the other row actions.
    IconButton(
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp),
    ) {
        // The size applies to the icon only, so a 16.dp icon still sits in a button at least 48.dp
        // by 48.dp. The tint is always onSurfaceVariant.
        Icon(
            imageVector = Icons.Outlined.Info,
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
