/*
 * Shows an overflow icon button that opens a dropdown offering select-all and deselect-all. The
 * menu's open flag is local remembered state. The button sets it true, and dismissing the menu or
 * choosing either item sets it false. Each item closes the menu before calling its callback, so
 * callers only handle the selection change.
 */
package com.mivono.redgaugerise.ui.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.mivono.pebble.PebbleDropdownMenu
import com.mivono.redgaugerise.R

/**
 * 「更多」按钮：弹出菜单提供「全选 / 全不选」。
 */
@Composable
fun PickerSelectionOverflowMenu(
    enabled: Boolean,
    onSelectAll: () -> Unit,
    onDeselectAll: () -> Unit,
) {
    // Remembered per composition, so it survives recomposition but starts false again if this
    // composable leaves and re-enters the tree.
    var expanded by remember { mutableStateOf(false) }

    // With enabled false the button ignores clicks, so the menu cannot be opened; a menu that is
    // already open stays open.
    IconButton(
        onClick = { expanded = true },
        enabled = enabled
    ) {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.action_more_options)
        )
    }

    PebbleDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
        DropdownMenuItem(
            leadingIcon = { Icon(Icons.Default.SelectAll, null) },
            text = { Text(stringResource(R.string.action_select_all)) },
            onClick = {
                expanded = false
                onSelectAll()
            }
        )
        DropdownMenuItem(
            leadingIcon = { Icon(Icons.Default.Deselect, null) },
            text = { Text(stringResource(R.string.action_deselect_all)) },
            onClick = {
                expanded = false
                onDeselectAll()
            }
        )
    }
}
