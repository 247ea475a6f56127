/*
 * A thin wrapper around Row that fixes spacing and vertical alignment, so callers supply only a
 * modifier and the row content, which still runs in RowScope for weight or align.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Horizontally arranges interactive elements, vertically centered,
 * with a 2dp gap between them.
 */
@Composable
fun InlineActionRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // spacedBy puts the gap only between neighbouring children, so a lone child gets none.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
