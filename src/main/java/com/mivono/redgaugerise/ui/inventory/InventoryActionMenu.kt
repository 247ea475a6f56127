/*
 * Renders an overflow menu from a list of action descriptions. The only state is whether the menu
 * is open, and it is kept locally in composition.
 */
package com.mivono.redgaugerise.ui.inventory

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.mivono.pebble.PebbleDropdownMenu

/**
 * A more-options button that opens a menu with one item per action; choosing an item closes the
 * menu, then runs the action.
 */
@Composable
fun InventoryActionMenu(
    actions: List<InventoryMenuAction>,
    modifier: Modifier = Modifier,
) {
    // Remembered per call site, so each menu opens and closes on its own and starts closed again
    // after leaving composition.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        IconButton(onClick = { expanded = true }, content = actionMenuMoreIcon)
        PebbleDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Disabled actions still appear but cannot be chosen. The icon has no content
            // description because the text label already names the action.
            actions.forEach { action ->
                DropdownMenuItem(
                    text = { Text(action.label) },
                    onClick = {
                        expanded = false
                        action.onClick()
                    },
                    leadingIcon = { Icon(action.icon, contentDescription = null) },
                    enabled = action.enabled,
                )
            }
        }
    }
}
