/*
 * Shows a picker over every WeaponType entry, drawing the current selection and each option as an
 * icon beside a one-line name. Names come from the supplied map, falling back to the type's
 * rawValue. Choosing an option goes straight to onSelect, so the caller holds the selection state.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivono.pebble.Picker
import com.mivono.pebble.LocalItemContentPadding
import com.mivono.redgaugerise.model.WeaponType

@Composable
fun WeaponTypePicker(
    label: String,
    selectedType: WeaponType,
    typeDisplayNames: Map<WeaponType, String>,
    onSelect: (WeaponType) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = LocalItemContentPadding.current,
) {
    // A type missing from typeDisplayNames shows its rawValue instead. The same fallback is
    // repeated for optionLabel and optionContent, so the label text and the drawn row always
    // match.
    val selectedDisplayName = typeDisplayNames[selectedType] ?: selectedType.rawValue
    Picker(
        label = label,
        selectedText = selectedDisplayName,
        options = WeaponType.entries,
        optionLabel = { type -> typeDisplayNames[type] ?: type.rawValue },
        onSelect = onSelect,
        modifier = modifier,
        contentPadding = contentPadding,
        selectedContent = {
            WeaponTypePickerLabel(
                type = selectedType,
                displayName = selectedDisplayName,
                color = MaterialTheme.colorScheme.primary,
            )
        },
        optionContent = { type ->
            WeaponTypePickerLabel(type = type, displayName = typeDisplayNames[type] ?: type.rawValue)
        },
    )
}

/**
 * Shared row layout. The selected row passes the theme's primary colour; option rows keep the
 * onSurface default.
 */
@Composable
private fun WeaponTypePickerLabel(
    type: WeaponType,
    displayName: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WeaponTypeIcon(type = type, size = 20.dp)
        // Long names are cut to one line with an ellipsis.
        Text(
            displayName,
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
