/*
 * Wraps Material 3's DropdownMenu, passing the expanded flag, dismissal callback, modifier and
 * items straight through and fixing only the shape and container color.
 */
package com.mivono.pebble

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Pebble's popup menu: a [DropdownMenu] with rounded corners on the grouped container color.
 * Place it next to its anchor in a Box; fill it with DropdownMenuItems.
 */
@Composable
fun PebbleDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Shape and container color are not parameters, so every menu gets 12 dp corners; the color is
    // read from whichever MaterialTheme encloses the call, such as the one MainActivity sets up.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        content = content,
    )
}
