/*
 * Renders a single-line label led by a small filled circle in the set-bonus color. The prominent
 * flag only chooses the default text style, bodyLarge or labelLarge. An explicit textStyle
 * overrides that choice, and textColor defaults to onSurface.
 */
package com.mivono.redgaugerise.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.mivono.redgaugerise.model.SetBonus
import com.mivono.redgaugerise.ui.theme.color

@Composable
fun BonusNameView(
    name: String,
    modifier: Modifier = Modifier,
    prominent: Boolean = false,
    textStyle: TextStyle = if (prominent) {
        MaterialTheme.typography.bodyLarge
    } else {
        MaterialTheme.typography.labelLarge
    },
    textColor: Color = MaterialTheme.colorScheme.onSurface
) {
    // CenterVertically keeps the dot centred against the text line, whichever style is used.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 10.dp dot's color never depends on name, so every label gets the same marker.
        Box(
            modifier = Modifier
                .size(10.dp)
                .background(
                    color = SetBonus.color(),
                    shape = CircleShape
                )
        )
        // Long names are cut to one line ending in an ellipsis, which keeps the row's height
        // fixed; spacedBy(6.dp) puts the text 6.dp to the right of the dot.
        Text(
            text = name,
            color = textColor,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
