/*
 * Draws a row of three 16 dp stars, spaced 2 dp apart, as a rating out of three. Stars up to level
 * are filled and use the imported star tint; the rest are outlined in the theme's onSurfaceVariant
 * colour. A level of zero or below shows three outlines, and any level above three shows three
 * filled stars.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivono.redgaugerise.ui.theme.weaknessStar

@Composable
fun StarRating(level: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
        for (i in 1..3) {
            // For example, level 2 fills stars 1 and 2 and outlines star 3.
            if (i <= level) {
                // The content description is null, so each star is treated as decorative.
                Icon(Icons.Filled.Star, null, Modifier.size(16.dp), tint = weaknessStar)
            } else {
                Icon(Icons.Outlined.StarBorder, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
