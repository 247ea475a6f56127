/*
 * Draws one weapon stat as an icon followed by its value text, centred vertically in a row.
 * Without a label, the caller's modifier passes through unchanged, and the icon and text keep
 * their own semantics.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.ui.theme.numeric

@Composable
fun WeaponStatView(
    iconRes: Int,
    value: String,
    modifier: Modifier = Modifier,
    iconSize: Dp = 20.dp,
    label: String? = null
) {
    // Zero spacing keeps the icon flush against the value text.
    Row(
        // With a label, the icon and value are announced together as "label: value".
        modifier = if (label == null) modifier else modifier.clearAndSetSemantics { contentDescription = "$label: $value" },
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppAssetIcon(iconRes = iconRes, size = iconSize)
        // The value is shown exactly as passed in, so any formatting is up to the caller.
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium.numeric,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
