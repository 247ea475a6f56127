/*
 * Draws a star toggle that shows a filled, primary-tinted star when isFavorite is true and an
 * outlined, muted one otherwise. It keeps no state of its own: a tap only calls onClick, so the
 * caller must flip isFavorite for the icon to change.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.R

@Composable
fun FavoriteButton(
    isFavorite: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    contentDescription: String = stringResource(
        if (isFavorite) R.string.action_remove_from_favorites
        else R.string.action_add_to_favorites,
    ),
) {
    // The checked value that IconToggleButton passes in is dropped, and remember keyed on onClick
    // keeps the same lambda across recompositions until onClick changes.
    IconToggleButton(
        checked = isFavorite,
        onCheckedChange = remember(onClick) { { _: Boolean -> onClick() } },
        // Keeps the touch target at least 48dp whatever the icon size.
        modifier = modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp),
    ) {
        // Only the icon follows size, so a 24dp icon still gets a 48dp target.
        Icon(
            imageVector = if (isFavorite) Icons.Filled.Star else Icons.Outlined.StarBorder,
            contentDescription = contentDescription,
            modifier = Modifier.size(size),
            tint = if (isFavorite) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
        )
    }
}
